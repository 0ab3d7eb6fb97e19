/*
 * Composable body of a top bar laid out as one row: the navigation icon box, a title box that
 * takes the remaining width and can react to taps, then every action in list order. Each box opens
 * groups, creates or reuses its node, sets measure policy, locals and key hash, materializes its
 * modifier, emits content and closes in reverse. The title is handed to d_2.b when animation is
 * on, shown with TopBarText when it is non-blank, or left out.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.animation.d_2
import androidx.compose.foundation.layout.Arrangement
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
import com.selterex.app.ext.clickableModifier
import helpers.NodeUpdater
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2
import td.BinaryFunction
import td.NullaryFunction
import td.TernaryFunction
import unnamed.ComposeOutlines

/**
 * Captures the tap handler, actions, navigation icon, animation flag and nullable title; invoke
 * takes the composer first and an Int of flags second.
 */
internal class TopBarRowLambda1(
    private val onTitleTap: NullaryFunction?,
    private val actions: List<TernaryFunction>,
    private val navigationIcon: BinaryFunction,
    private val animateTitleChanges: Boolean,
    private val title: String?,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Example: flags 2 and flags 6 both mask with 0xb to 2 and skip on a skipping composer,
        // while flags 3 mask to 3 and compose again.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fill = w0_2.c
            val spacing = 4f
            val rowModifier = a_2.q(fill, spacing, 0.0f, 2)
            val centerVertically = Alignment.CenterVertically
            val onTap = onTitleTap
            val actions2 = actions
            val navigationIcon2 = navigationIcon
            val animate = animateTitleChanges
            val title2 = title
            // The cast requires a ComposerImpl and throws ClassCastException for any other
            // Composer.
            val composerImpl = composer as ComposerImpl

            // Row holding icon, title and actions
            composerImpl.startReplaceableGroup(693286680)
            // The row's measure policy is built by t0_2.a from Arrangement.Start and
            // Alignment.CenterVertically.
            val rowMeasurePolicy = t0_2.a(Arrangement.Start, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val rowMaterializer = p_2.l(rowModifier)
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                h_2.z()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            ComposeOutlines.materializeModifier(0, rowMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance

            // Navigation icon box
            val iconModifier = w0_2.k(w0_2.b(modifier, 1.0f), TopBarPadding)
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
            // These ends and the endNode close what the icon box opened, in reverse; any change
            // here shifts the groups of every later sibling.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()

            // Title box, clickable when a tap handler is given
            val titleBaseModifier = a_2.s(rowScope.run { modifier.weight(1.0f, true) }, spacing, 0.0f, 0.0f, 0.0f, 14)
            // The outer group wraps both branches, so the optional remember group below does not
            // shift later slots.
            composerImpl.startReplaceableGroup(561252524)
            val clickModifier: Modifier
            if (onTap != null) {
                composerImpl.startReplaceableGroup(561252575)
                // The wrapper is rebuilt only when onTap differs from the last composition or
                // nothing is remembered yet; otherwise the stored TopBarRowTitleTapLambda is
                // reused, keeping clickModifier stable.
                val tapChanged = composerImpl.changed(onTap)
                var remembered = composerImpl.rememberedValue()
                if (tapChanged || remembered == Composer.Empty) {
                    remembered = TopBarRowTitleTapLambda(onTap)
                    composerImpl.updateRememberedValue(remembered)
                }
                val tapAction = remembered as NullaryFunction
                composerImpl.endReplaceableGroup()
                clickModifier = clickableModifier(modifier, tapAction)
            } else {
                // With no handler the plain Modifier is used, so clickableModifier is not applied
                // to the title box.
                clickModifier = modifier
            }
            composerImpl.endReplaceableGroup()
            val titleModifier = titleBaseModifier.then(clickModifier)
            composerImpl.startReplaceableGroup(733328855)
            val titleMeasurePolicy = m_2.c(Alignment.TopStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val titleKeyHash = composerImpl.compoundKeyHash
            val titleLocalMap = composerImpl.currentCompositionLocalMap
            val titleMaterializer = p_2.l(titleModifier)
            if (!hasApplier) {
                h_2.z()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, titleMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, titleLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
                ComposeOutlines.setCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
            }
            ComposeOutlines.materializeModifier(0, titleMaterializer, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            // Example: animate true with a null title still calls d_2.b; animate false with "  "
            // is blank and takes the empty group; animate false with "Home" shows TopBarText.
            if (animate) {
                composerImpl.startReplaceableGroup(993243247)
                // d_2.b receives the title, TopBarRowAnimatedTitleLambda, the label "TopBarRow"
                // and TopBarComposableLambdas.animatedTitleContent.
                d_2.b(title2, w0_2.c(modifier, 1.0f), TopBarRowAnimatedTitleLambda, null,
                    "TopBarRow", null, TopBarComposableLambdas.animatedTitleContent, composerImpl, 1597872, 40)
                composerImpl.endReplaceableGroup()
            } else if (title2 != null && !title2.isBlank()) {
                composerImpl.startReplaceableGroup(993244081)
                TopBarText(null, title2, 0, composerImpl, 0, 5)
                composerImpl.endReplaceableGroup()
            } else {
                // The empty group keeps a group present for the no-title case, so switching
                // branches replaces only this group.
                composerImpl.startReplaceableGroup(993244123)
                composerImpl.endReplaceableGroup()
            }
            // Closes what the title box opened; actions must follow it so they sit after the title
            // in the row.
            ComposeOutlines.endGroups(composerImpl, false, true, false, false)

            // Actions
            composerImpl.startReplaceableGroup(-1279034307)
            for (action in actions2) {
                // Each action gets RowScopeInstance, the composer and flags 6, so it can use row
                // modifiers such as weight.
                action.invoke(rowScope, composerImpl, 6)
            }
            // Together these close the actions group and the outer row; they must mirror the
            // opening calls.
            ComposeOutlines.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup()
        }
        return Unit
    }
}
