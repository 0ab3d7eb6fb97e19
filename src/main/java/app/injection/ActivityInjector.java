package app.injection;

import com.selterex.app.ui.activities.MainActivity;

/** The activity component's injector face (Hilt's MainActivity_GeneratedInjector). */
public interface ActivityInjector {
    void injectMainActivity(MainActivity activity);
}
