/*
 * Rebuilds the alarm part of the game detail UI state each time an alarm message arrives. invoke
 * makes a fresh job bound to the same GameDetailViewModel and runs it at once. The message itself
 * is not kept, so the update depends only on the owner's current game and state. The job never
 * suspends: it reads the current game and UiState, derives an AlarmSelection and writes the copied
 * state back.
 */
package app.gamedetail;

import androidx.glance.appwidget.protobuf.Z_2;
import base.Unit;
import com.selterex.domain.model.alarm.AlarmKt;
import com.selterex.domain.model.alarm.AlarmMessage;
import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.game.GameKt;
import coroutines.Continuation;
import flow.MutableStateFlow;
import functions.BinaryAction;
import intrinsics.CoroutineSuspended;
import selection.AlarmId;
import selection.AlarmSelection;
import selection.SelectionUpdater;
import suspending.SuspendLambda;
import table.TableBuilder;

public final class AlarmUpdateJob extends SuspendLambda implements BinaryAction {
    public final GameDetailViewModel owner;

    public AlarmUpdateJob(GameDetailViewModel gameDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = gameDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AlarmUpdateJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        // create ignores the message, so every call starts from the owner alone.
        return ((AlarmUpdateJob) create((AlarmMessage) message, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        Z_2.g0(result);
        GameDetailViewModel gameDetailViewModel = this.owner;
        Game game = gameDetailViewModel.currentGame();
        // Without a current game or a UiState value nothing is written, and the job just returns
        // Unit.
        if (game != null) {
            UiState uiState = (UiState) ((MutableStateFlow) gameDetailViewModel.uiState.flow).getValue();
            if (uiState != null) {
                // Finished, cancelled, postponed or forfeited games carry no alarm selection.
                AlarmSelection alarmSelection = GameKt.isCompleteCancelledPostponedOrForfeit(game) ? null : new AlarmSelection(AlarmId.of(AlarmKt.getAlarmKey(game)), TableBuilder.build(gameDetailViewModel.alarmRepository, game));
                // Only the selection changes; every other UiState field is copied from the value
                // just read.
                UiState updatedState = UiState.copy$default(uiState, null, SelectionUpdater.withSelection(uiState.selection, alarmSelection, false, false, 62), 61);
                MutableStateFlow mutableStateFlow = gameDetailViewModel.mutableState;
                // The new state goes to mutableState, while the value copied above was read from
                // uiState.flow.
                mutableStateFlow.setValue(null, updatedState);
            }
        }
        return Unit.INSTANCE;
    }
}
