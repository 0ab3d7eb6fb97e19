/*
 * Composable body of a top bar that places three boxes in one outer box: the navigation icon at
 * the start edge, the content in the center and, only when actions is non-empty, a row of actions
 * at the end edge. Each box follows the same steps on the ComposerImpl: open groups, build its
 * measure policy, key hash and composition locals, create or reuse its node, set them on it,
 * materialize its modifier, emit its content, then close node and groups in reverse. Opening and
 * closing calls must stay balanced and in the same order on every composition.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.node.ComposeUiNode
import helpers.NodeUpdater
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2
import td.BinaryFunction
import td.TernaryFunction
import unnamed.ComposeOutlines

/**
 * Captures actions, navigationIcon and content; invoke takes the composer first and an Int of
 * change flags second.
 */
internal class TopBarCenterBoxLambda1(
    private val actions: List<TernaryFunction>,
    private val navigationIcon: BinaryFunction,
    private val content: TernaryFunction,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Example: flags 2 mask with 0xb to 2, so a skipping composer skips the whole bar; flags 3
        // mask to 3, so the boxes are composed again.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val outerModifier = a_2.q(w0_2.c, 10f, 0.0f, 2)
            val actions2 = actions
            val navigationIcon2 = navigationIcon
            val content2 = content
            // The cast requires a ComposerImpl; any other Composer makes it throw
            // ClassCastException.
            val composerImpl = composer as ComposerImpl

            // Outer box holding icon, content and actions
            composerImpl.startReplaceableGroup(733328855)
            val topStart = Alignment.TopStart
            val outerMeasurePolicy = m_2.c(topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val outerKeyHash = composerImpl.compoundKeyHash
            val outerLocalMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val outerMaterializer = p_2.l(outerModifier)
            // Computed once for the outer box and reused for every child check, since all boxes
            // share this composer.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                h_2.z()
            }
            composerImpl.startReusableNode()
            // On first composition a new node is built from ComposeUiNode.Constructor; on
            // recomposition the node already at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The measure policy and the composition locals are written to the node through
            // NodeUpdater.set with the matching ComposeUiNode setters.
            NodeUpdater.set(composerImpl, outerMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(composerImpl, outerLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only while inserting or when the remembered value
            // differs from the current compoundKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                ComposeOutlines.setCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            ComposeOutlines.materializeModifier(0, outerMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            val boxScope = BoxScopeInstance

            // Navigation icon box
            val iconAligned = boxScope.run { w0_2.b(modifier, 1.0f).align(Alignment.CenterStart) }
            val topBarPadding = TopBarPadding
            // The same TopBarPadding constant is used again for the content box below.
            val iconModifier = w0_2.k(iconAligned, topBarPadding)
            val center = Alignment.Center
            composerImpl.startReplaceableGroup(733328855)
            val iconMeasurePolicy = m_2.c(center, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val iconKeyHash = composerImpl.compoundKeyHash
            val iconLocalMap = composerImpl.currentCompositionLocalMap
            val iconMaterializer = p_2.l(iconModifier)
            if (!hasApplier) {
                h_2.z()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, iconMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, iconLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != iconKeyHash) {
                ComposeOutlines.setCompositeKeyHash(iconKeyHash, composerImpl, iconKeyHash, setKeyHash)
            }
            ComposeOutlines.materializeModifier(0, iconMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            // The navigation icon is called with the composer and flags 0, inside the icon node.
            navigationIcon2.invoke(composerImpl, 0)
            // These group ends and the endNode close what the icon box opened, in reverse;
            // dropping or reordering one unbalances the group stack for every later sibling.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()

            // Centered content box
            val contentModifier = a_2.q(boxScope.run { w0_2.b(modifier, 1.0f).align(center) }, topBarPadding, 0.0f, 2)
            composerImpl.startReplaceableGroup(733328855)
            val contentMeasurePolicy = m_2.c(topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val contentKeyHash = composerImpl.compoundKeyHash
            val contentLocalMap = composerImpl.currentCompositionLocalMap
            val contentMaterializer = p_2.l(contentModifier)
            if (!hasApplier) {
                h_2.z()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, contentMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, contentLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                ComposeOutlines.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
            }
            ComposeOutlines.materializeModifier(0, contentMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            // Content receives BoxScopeInstance, so it can align itself inside the centered box,
            // plus the composer and flags 6.
            content2.invoke(boxScope, composerImpl, 6)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()

            // Actions row, only when there are actions
            composerImpl.startReplaceableGroup(-1269926472)
            // Example: an empty actions list emits no row node at all; a list of two emits one row
            // holding both actions in list order.
            if (!actions2.isEmpty()) {
                val actionsModifier = boxScope.run { w0_2.b(modifier, 1.0f).align(Alignment.CenterEnd) }
                composerImpl.startReplaceableGroup(693286680)
                // The row's measure policy is built by t0_2.a from Arrangement.Start and
                // Alignment.Top.
                val actionsMeasurePolicy = t0_2.a(Arrangement.Start, Alignment.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val actionsKeyHash = composerImpl.compoundKeyHash
                val actionsLocalMap = composerImpl.currentCompositionLocalMap
                val actionsMaterializer = p_2.l(actionsModifier)
                if (!hasApplier) {
                    h_2.z()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, actionsMeasurePolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, actionsLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeModifier(0, actionsMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
                val rowScope = RowScopeInstance
                composerImpl.startReplaceableGroup(1259614528)
                // Each action is invoked in list order with RowScopeInstance, the composer and
                // flags 6.
                for (action in actions2) {
                    action.invoke(rowScope, composerImpl, 6)
                }
                // endGroups and the endReplaceableGroup after it must mirror what the actions row
                // opened, before the conditional group ends.
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
            // Runs on both the empty and the non-empty path and, with the endReplaceableGroup
            // below, ends the conditional group and the outer box.
            ComposeOutlines.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup()
        }
        return Unit
    }
}
