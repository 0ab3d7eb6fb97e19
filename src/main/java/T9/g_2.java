package T9;

/** Minified name of Hilt's ActivityComponent (the activity-scoped component). */
public interface g_2 extends dagger.hilt.android.components.ActivityComponent {
}
