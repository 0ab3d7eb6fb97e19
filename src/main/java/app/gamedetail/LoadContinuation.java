/*
 * Suspension state for GameDetailViewModel.buildState. Its fields hold the games, resources,
 * settings and three flags across suspension points, plus the label and the resumed result.
 */
package app.gamedetail;

import com.selterex.domain.model.game.Game;
import app.home.AppResources;
import app.home.SettingsViewModel;
import data.TeamResources;
import suspending.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Game currentGame;
    public Game previousGame;
    public AppResources league;
    public TeamResources state;
    public SettingsViewModel repo;
    public boolean flagW;
    public boolean flagX;
    public boolean flagY;
    public Object result;
    public final GameDetailViewModel owner;

    public LoadContinuation(GameDetailViewModel gameDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gameDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering buildState.
        this.label |= Integer.MIN_VALUE;
        // On resumption, buildState is re-entered with null, false and this object, so the saved
        // fields and label carry the call forward.
        return GameDetailViewModel.buildState(this.owner, null, false, this);
    }
}
