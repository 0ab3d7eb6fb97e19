/*
 * Supplies the body of each settings list item as a Function3 over LazyItemScope, Composer and a
 * changed mask, choosing what to emit from the index fixed at construction. The companion builds
 * one instance per index from 0 to 26. Sixteen indices call Modifiers.sectionSpacer, seven call
 * Modifiers.sectionHeader with a string resource, index 2 calls b1_2.b with the share-app string,
 * index 14 calls f_2.b, and index 25 plus every other index call V_2.c with the theme divider
 * color. All branches share one skip guard.
 */
package app.settings

import androidx.compose.runtime.Composer
import app.bridge.Modifiers
import app.navigation.screens.sectionHeader
import app.navigation.screens.sectionSpacer
import app.theme.AppColors
import app.theme.LocalAppColors
import com.sports.schedules.scores.baseball.mlb.R
import androidx.compose.foundation.lazy.LazyItemScope
import X.N
import X.k
import X.x
import kotlin.jvm.functions.Function3
import U.V_2
import U.b1_2
import B.f_2

/**
 * Cached composable lambdas for each item in the settings screen.
 */
class SettingsItemLambdas(val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Branches only on index: indices 0 to 25 have their own case, and any other value, negative
     * or above 25, runs else.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (index) {
            // A branch emits only when (changed and 0x11) != 16 or composer.x() returns false, and
            // otherwise calls composer.N(). For example, changed = 0x10 gives 0x10 and 0x11 = 16,
            // so the outcome rests on composer.x(). Changed = 0x11 gives 17 and changed = 0 gives
            // 0, and both emit without calling composer.x(), since || short-circuits. Every other
            // branch repeats this exact guard, so a new index must copy it.
            0 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItem
            1 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // spacerItem
            2 -> if ((changed and 0x11) != 16 || !composer.x()) { // shareAppItem
                // Each composer.k(LocalAppColors) lookup in this file is cast with as, so a value
                // there that is not AppColors throws ClassCastException. Here the text.secondary
                // color is taken from it, and the resource string and mc.d_2.z(13) are passed with
                // the fixed trailing integers as given.
                b1_2.b(
                    mc.l_2.A(R.string.share_app_name, composer),
                    androidx.compose.foundation.layout.a_2.l(j0.p_2.b, 18f, 12f, 18f, 0f, 8),
                    (composer.k(LocalAppColors) as AppColors).text.secondary,
                    mc.d_2.z(13),
                    null,
                    X0.k_2.v,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    199680,
                    0,
                    131024
                )
            } else { composer.N() }
            3 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemTwo
            // Header branches resolve a string resource through mc.l_2.A with the composer each
            // time the branch runs. They then pass the result to Modifiers.sectionHeader with 0 as
            // its last argument.
            4 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_help, composer), composer, 0) } else { composer.N() } // helpHeaderItem
            5 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemThree
            6 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemFour
            7 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemFive
            8 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemSix
            9 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_legal, composer), composer, 0) } else { composer.N() } // legalHeaderItem
            10 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_color_theme, composer), composer, 0) } else { composer.N() } // colorThemeHeaderItem
            11 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_preferences, composer), composer, 0) } else { composer.N() } // preferencesHeaderItem
            12 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemSeven
            13 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemEight
            // This branch takes no resource id; it passes the composer and f_2.g(j0.p_2.b) to
            // f_2.b.
            14 -> if ((changed and 0x11) != 16 || !composer.x()) { f_2.b(composer, f_2.g(j0.p_2.b)) } else { composer.N() } // languageItem
            15 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_appearance, composer), composer, 0) } else { composer.N() } // appearanceHeaderItem
            16 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemNine
            17 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_other_aps, composer), composer, 0) } else { composer.N() } // otherAppsHeaderItem
            18 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemTen
            19 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemEleven
            20 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemTwelve
            21 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemThirteen
            22 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemFourteen
            23 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionHeader(mc.l_2.A(R.string.pref_header_sharing, composer), composer, 0) } else { composer.N() } // sharingHeaderItem
            24 -> if ((changed and 0x11) != 16 || !composer.x()) { Modifiers.sectionSpacer(0, composer) } else { composer.N() } // dividerItemFifteen
            // Index 25 and the else branch make the same V_2.c call with the theme's divider
            // color, so dividerItemSixteen and footerItem emit the same output.
            25 -> if ((changed and 0x11) != 16 || !composer.x()) { V_2.c(null, 0.0f, (composer.k(LocalAppColors) as AppColors).divider, composer, 0, 3) } else { composer.N() } // dividerItemSixteen
            else -> if ((changed and 0x11) != 16 || !composer.x()) { V_2.c(null, 0.0f, (composer.k(LocalAppColors) as AppColors).divider, composer, 0, 3) } else { composer.N() } // footerItem
        }
    }

    /**
     * Each field holds one instance created when the companion is initialized, so every caller
     * using a field passes the same object each time rather than a new lambda.
     */
    companion object {
        /**
         * Only the constructor index decides the output, not the field name: dividerItem (0) and
         * spacerItem (1) both reach Modifiers.sectionSpacer.
         */
        val dividerItem = SettingsItemLambdas(0)
        val spacerItem = SettingsItemLambdas(1)
        val shareAppItem = SettingsItemLambdas(2)
        val dividerItemTwo = SettingsItemLambdas(3)
        val helpHeaderItem = SettingsItemLambdas(4)
        val dividerItemThree = SettingsItemLambdas(5)
        val dividerItemFour = SettingsItemLambdas(6)
        val dividerItemFive = SettingsItemLambdas(7)
        val dividerItemSix = SettingsItemLambdas(8)
        val legalHeaderItem = SettingsItemLambdas(9)
        val colorThemeHeaderItem = SettingsItemLambdas(10)
        val preferencesHeaderItem = SettingsItemLambdas(11)
        val dividerItemSeven = SettingsItemLambdas(12)
        val dividerItemEight = SettingsItemLambdas(13)
        val languageItem = SettingsItemLambdas(14)
        val appearanceHeaderItem = SettingsItemLambdas(15)
        val dividerItemNine = SettingsItemLambdas(16)
        val otherAppsHeaderItem = SettingsItemLambdas(17)
        val dividerItemTen = SettingsItemLambdas(18)
        val dividerItemEleven = SettingsItemLambdas(19)
        val dividerItemTwelve = SettingsItemLambdas(20)
        val dividerItemThirteen = SettingsItemLambdas(21)
        val dividerItemFourteen = SettingsItemLambdas(22)
        val sharingHeaderItem = SettingsItemLambdas(23)
        val dividerItemFifteen = SettingsItemLambdas(24)
        val dividerItemSixteen = SettingsItemLambdas(25)
        /**
         * Index 26 has no case in invoke and so falls through to the else branch.
         */
        val footerItem = SettingsItemLambdas(26)
    }
}
