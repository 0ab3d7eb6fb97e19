/*
 * Turns an integer index, fixed at construction, into one value each time invoke runs. The value
 * can be a serializer, a number format, a schedule tab or a shared default theme object, and some
 * indices throw instead of returning. Constructor-built cases (DecimalFormat, SingletonSerializer,
 * the enum serializer factories, WrappingSerializer) make a new object on every call. INSTANCE and
 * tab cases hand back the same shared object each time. Indices 10 through 15 always throw
 * IllegalStateException. Every index not listed falls through to the default branch.
 */
package app.providers;

import serializers.SingletonSerializer;

import app.home.TipAction;
import app.home.DiscriminatorKey;
import app.home.PollRef;
import app.home.TeamFavorites;
import app.home.ThemeColorLegacy;

import serialization.EnumSerializerFactory;
import serialization.WrappingSerializer;

import defaults.DefaultColors;
import defaults.DefaultShapes;
import defaults.DefaultSpacing;
import defaults.DefaultTypography;
import defaults.DefaultFlags;

import com.selterex.app.navigation.Route;
import com.selterex.app.navigation.TeamTab;
import com.selterex.domain.model.game.Boxscore;
import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.game.GameLines;
import com.selterex.domain.model.game.Plays;

import functions.ThunkAction;

import java.lang.annotation.Annotation;
import java.text.DecimalFormat;

public final class NavigationProviders implements ThunkAction {

    /**
     * Set once in the constructor; it alone picks which switch branch invoke runs.
     */
    public final int providerIndex;

    public NavigationProviders(int providerIndex) {
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object invoke() {
        switch (providerIndex) {
            case 0: return Route.Screen.Team.createChildSerializer();
            case 1: return TeamTab.createSerializer();
            case 2: return tabs.ScreenTab.Schedule;
            // Groups thousands with commas and always shows one decimal digit, so 1234.56 formats
            // as 1,234.6 and 0 as 0.0.
            case 3: return new DecimalFormat("#,##0.0");
            // Serializer for the PollRef singleton under serial name rankings, carrying a
            // DiscriminatorKey annotation with value "_"; case 5 builds the same shape for
            // TeamFavorites.
            case 4: return new SingletonSerializer("rankings", PollRef.INSTANCE, new Annotation[]{new DiscriminatorKey("_")});
            case 5: return new SingletonSerializer("favorites", TeamFavorites.INSTANCE, new Annotation[]{new DiscriminatorKey("_")});
            // The eleven serial names are matched by position to ThemeColorLegacy.values(), so the
            // order of names here must follow the constant order; the annotation array holds one
            // null entry per name.
            case 6: return EnumSerializerFactory.createAnnotated("com.selterex.app.provider.ThemeColorLegacy", ThemeColorLegacy.values(), new String[]{"light-blue","blue","orange","red","green","brown","pink","purple","teal","gold","black"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            case 7: return ThemeColorLegacy.Companion.serializer();
            // Same pattern for TipAction with three names and three null annotation entries,
            // matched by position to TipAction.values().
            case 8: return EnumSerializerFactory.createAnnotated("com.selterex.app.provider.TipAction", TipAction.values(), new String[]{"m","f","t"}, new Annotation[][]{null, null, null});
            case 9: return new WrappingSerializer(TipAction.Companion.serializer(), 2);
            // Cases 10 to 15 throw rather than return, and each message names the provider that
            // was not found.
            case 10: throw new IllegalStateException("LocalSafeUriHandler not found");
            case 11: throw new IllegalStateException("LocalAdControllerProvider not found");
            case 12: throw new IllegalStateException("LocalTrackProvider not found");
            case 13: throw new IllegalStateException("LocalTeamFavoritesProvider not found");
            case 14: throw new IllegalStateException("LocalInitialDialogProvider not found");
            case 15: throw new IllegalStateException("LocalGestureNavigationEnabled not found");
            case 16: return DefaultFlags.INSTANCE;
            case 17: return DefaultSpacing.INSTANCE;
            case 18: return DefaultShapes.INSTANCE;
            case 19: return DefaultTypography.INSTANCE;
            case 20: return DefaultColors.INSTANCE;
            case 21: return Boxscore.createChildSerializer();
            case 22: return Boxscore.createFieldSerializer();
            case 23: return Boxscore.createElementSerializer();
            case 24: return Game.createFieldSerializer();
            case 25: return Game.createChildSerializer();
            case 26: return GameLines.createFieldSerializer();
            case 27: return Plays.createFieldSerializer();
            case 28: return Plays.createChildSerializer();
            // Any index not listed above, whether negative or greater than 28, reaches this
            // branch.
            default: return Plays.createElementSerializer();
        }
    }
}
