/*
 * Gathers unrelated one-argument functions behind one class: animation transitions, lookups on
 * teams and news items, kotlinx.serialization descriptor building, JSON entry formatting, ad
 * controller calls, native ad view inflation and integer sign handling. The case is fixed at
 * construction, and invoke casts value to whatever that case expects. Pairing a case with the
 * wrong argument type therefore throws ClassCastException.
 */
package app.navigation.screens

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.text.AnnotatedString
import app.news.ArticleLink
import app.news.NewsItem
import com.renlarix.sdk.AdController
import com.renlarix.sdk.network.model.AdmMediaType
import com.selterex.app.ui.views.ad.AdMobNativeView
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.DraftResponse
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

// Several single-argument lambdas; `case` selects which one runs.
class NavLambdas(
    val case: Int,
) : (Any?) -> Any? {
    /**
     * Several cases ignore value entirely: 0, 12 to 16 and 20 return fixed results, and 2, 8 and
     * 18 return Unit.
     */
    override fun invoke(value: Any?): Any? = when (case) {
        0 -> fadeOut(animationSpec = tween(400))
        1 -> (value as Team).primaryName
        2 -> Unit
        // Adds five named elements in this order, so JsonPrimitive through JsonArray take indices
        // 0 to 4 in the built descriptor. Because run ends with a call here, the case yields that
        // call's result.
        3 -> (value as ClassSerialDescriptorBuilder).run {
            element("JsonPrimitive", ac.l_2 { JsonPrimitiveSerializer.descriptor })
            element("JsonNull", ac.l_2 { JsonNullSerializer.descriptor })
            element("JsonLiteral", ac.l_2 { JsonLiteralSerializer.descriptor })
            element("JsonObject", ac.l_2 { JsonObjectSerializer.descriptor })
            element("JsonArray", ac.l_2 { JsonArraySerializer.descriptor })
        }
        // Produces the key, a colon, then the element's string form. The key is written through
        // bc.D_2.a into the same builder, and a key that is not a String throws.
        4 -> (value as Map.Entry<*, *>).let { (key, element) ->
            buildString {
                bc.D_2.a(key as String, this)
                append(':')
                append(element as JsonElement)
            }
        }
        5 -> AdController.d(value as AdmMediaType)
        6 -> AdController.b(value as AdmMediaType)
        7 -> (value as Int).let {}
        8 -> Unit
        // Cases 9 and 10 return value unchanged after the cast, acting as typed identity
        // functions.
        9 -> value as DraftResponse
        10 -> value as DraftPick
        // Mutates the ac.f_2 argument in place and returns Unit, because the block ends in an
        // assignment.
        11 -> (value as ac.f_2).run {
            f = "_"
            b = false
            a = true
            c = true
            e = true
        }
        12 -> "?"
        13 -> A4.g_2.x()
        14 -> A4.g_2.x()
        15 -> A4.g_2.x()
        16 -> A4.g_2.x()
        17 -> value
        18 -> Unit
        19 -> s1.i_2.e((value as tc.f_2).a)
        20 -> true
        21 -> (value as NewsItem).key
        // Any NewsItem that is not an ArticleLink is reported as "ad".
        22 -> if (value as NewsItem is ArticleLink) "article" else "ad"
        // With a null root and attachToRoot false, the inflated view has no parent. If the
        // layout's root is not an AdMobNativeView, the cast throws ClassCastException.
        23 -> LayoutInflater.from(value as Context)
            .inflate(R.layout.view_admob_native, null, false) as AdMobNativeView
        // Slide direction follows whether the numeric state decreases or increases.
        24 -> (value as AnimatedContentTransitionScope<*>).run {
            // Strings that fail to parse count as 0. From "3" to "2", 3 > 2, so new content slides
            // in from the left and old content leaves to the right. From "2" to "3", or between
            // equal values, the else branch mirrors this. Both halves last 600 ms.
            val initial = (initialState as String).toFloatOrNull() ?: 0f
            if (initial > ((targetState as String).toFloatOrNull() ?: 0f)) {
                fadeIn() + slideInHorizontally(
                    animationSpec = tween(600),
                    initialOffsetX = { -it },
                ) togetherWith fadeOut() + slideOutHorizontally(
                    animationSpec = tween(600),
                    targetOffsetX = { it },
                )
            } else {
                fadeIn() + slideInHorizontally(
                    animationSpec = tween(600),
                    initialOffsetX = { it },
                ) togetherWith fadeOut() + slideOutHorizontally(
                    animationSpec = tween(600),
                    targetOffsetX = { -it },
                )
            }
        }
        25 -> (value as AnimatedContentTransitionScope<*>).run {
            // Follows the same rule as case 24, but parses the b property of each AnnotatedString
            // instead of a plain String.
            val initial = (initialState as AnnotatedString).b.toFloatOrNull() ?: 0f
            if (initial > ((targetState as AnnotatedString).b.toFloatOrNull() ?: 0f)) {
                fadeIn() + slideInHorizontally(
                    animationSpec = tween(600),
                    initialOffsetX = { -it },
                ) togetherWith fadeOut() + slideOutHorizontally(
                    animationSpec = tween(600),
                    targetOffsetX = { it },
                )
            } else {
                fadeIn() + slideInHorizontally(
                    animationSpec = tween(600),
                    initialOffsetX = { it },
                ) togetherWith fadeOut() + slideOutHorizontally(
                    animationSpec = tween(600),
                    targetOffsetX = { -it },
                )
            }
        }
        // Cases 26 and 28 and every unlisted case negate the Int, so 120 becomes -120. Case 27
        // returns it unchanged.
        26 -> -(value as Int)
        27 -> value as Int
        28 -> -(value as Int)
        else -> -(value as Int)
    }
}
