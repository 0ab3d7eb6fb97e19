package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import X.compose

/**
 * The alarm bell: a button that passes the alarm's key to onAlarmTap, drawing the bell
 * (AlarmIconBaseIcon) at iconSize with the content or top-bar tints.
 */
fun AlarmIconBase(
    alarmState: AlarmState,
    modifier: Modifier,
    iconSize: Dp,
    inTopBar: Boolean,
    onAlarmTap: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(-1183529210)
    group.compose {
        IconButton(onClick = AlarmIconBaseTapAction(onAlarmTap, alarmState), modifier = modifier) {
            AlarmIconBaseIcon(iconSize, alarmState, inTopBar).invoke(currentComposer, 0)
        }
    }
    group.endRestartGroup()?.updateScope(AlarmIconBaseContent(alarmState, modifier, iconSize, inTopBar, onAlarmTap, changed))
}

/** Content variant (content tints); default bit 0 leaves the modifier out, bit 1 the size (24dp). */
fun AlarmIcon(
    modifier: Modifier,
    iconSize: Dp,
    state: AlarmState,
    onAlarmTap: (String) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val group = composer.startRestartGroup(1705227443)
    AlarmIconBase(
        alarmState = state,
        modifier = if (default and 1 != 0) Modifier else modifier,
        iconSize = if (default and 2 != 0) 24.dp else iconSize,
        inTopBar = false,
        onAlarmTap = onAlarmTap,
        composer = group,
        changed = 0,
    )
    group.endRestartGroup()?.updateScope(AlarmIconContent(modifier, iconSize, state, onAlarmTap, changed, default))
}

/** Top-bar variant: the bell inside the top-bar container, under the app's ripple theme. */
fun AlarmIconTopBar(state: AlarmState, onAlarmTap: (String) -> Unit, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-610146512)
    group.compose { TopBarIconContainer { AlarmIconTopBarSlot(state, onAlarmTap).invoke(this, currentComposer, 0) } }
    group.endRestartGroup()?.updateScope(AlarmIconTopBarContent(state, onAlarmTap, changed))
}
