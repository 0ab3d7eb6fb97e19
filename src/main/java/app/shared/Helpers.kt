/*
 * Gathers unrelated static helpers in the companion of an abstract class: offsets for ellipsized
 * Layout lines, mapping of Kotlin reflection types to java.lang.reflect types, a pull parser that
 * turns a VAST XML string into nested ad objects, text formatting for sports data, depth-first
 * searches through linked node chains for x0_2 nodes, and Compose composables that emit rows,
 * columns, boxes, text and a search field. The XML readers share one XmlPullParser and one cursor
 * rule: each is entered on its element's start tag, loops to the matching end tag, leaves the
 * cursor there and passes unknown children to skipElement. toJavaType, toParameterizedType and
 * toTypeArgument recurse into one another to convert nested type arguments. Each composable
 * brackets its body between composer.W with a fixed key and a final composer.r() scope
 * registration built from the same arguments, and several hand shifted bits of their own change
 * mask to the composables they call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.shared

import A8.M_2
import A8.p0_2
import B.g0_2
import B.j0_2
import I0.x0_2
import J.d0_2
import M7.O_2
import O4.A0_2
import O4.B0_2
import O4.C0_2
import O4.D0_2
import O4.E0_2
import O4.F0_2
import O4.G0_2
import O4.H0_2
import O4.I0_2
import O4.J0_2
import O4.K0
import O4.L0_2
import O4.M0_2
import O4.N0_2
import O4.O0_2
import O4.t0_2
import O4.u0_2
import O4.v0_2
import O4.w0_2
import O4.y0_2
import O4.z0_2
import U.V_2
import U.b1_2
import X.*
import Y4.m0_2
import Y8.N_2
import Y8.j2_2
import Y8.q2_2
import Y8.x2_2
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlinx.collections.immutable.ImmutableList
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.game.LiveStatusFootball
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import app.sync.g2_2
import j0.d
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import java.io.StringReader
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Subclasses supply handle and may override accepts; every other member lives in the companion and
 * needs no instance.
 */
abstract class Helpers : E1.g_2 {

    /**
     * Has no default body, so each concrete subclass decides what a String value leads to.
     */
    abstract fun handle(value: String)

    /**
     * Returns true for every item, so a subclass that does not override it admits everything.
     */
    open fun accepts(item: m0_2): Boolean {
        return true
    }

    companion object {
        /**
         * All four are compile-time constants equal to 0, so their values are inlined into
         * callers.
         */
        const val STABILITY = 0
        const val STABILITY_SECONDARY = 0
        const val STABILITY_TERTIARY = 0
        const val STABILITY_EXTRA = 0

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * A separate slot of the same kind as cachedIcon, also starting null.
         */
        @JvmField
        var cachedIconAlt: ImageVector? = null

        /**
         * Returns how far to shift an ellipsized left-to-right line whose left edge sits at a
         * negative x, or 0 when any of the three conditions fails. The kept width is the distance
         * from the line's left edge to the ellipsis start plus the paint's width for the ellipsis
         * character; the shift is the free space beside that width, halved when the alignment
         * entry is 1, plus the overhang. Example: width 100, line left -20, ellipsis at x 50 and
         * an ellipsis 10 wide give 70 + 10 = 80; centered yields 10 + 20 = 30, otherwise 20 + 20 =
         * 40.
         */
        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            @Suppress("UNUSED_VARIABLE")
            val layoutDefaults = U0.k_2.a
            // A paragraph direction of 1 is Layout.DIR_LEFT_TO_RIGHT; a line with no ellipsis or a
            // non-negative left edge is left unshifted.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                // getEllipsisStart is relative to the line, while getPrimaryHorizontal takes an
                // offset into the whole text, so the line start is added first; subtracting
                // lineLeft measures from the line's own left edge.
                val ellipsisStartX = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val textWidth = paint.measureText("\u2026") + ellipsisStartX
                val paragraphAlignment = layout.getParagraphAlignment(line)
                val abs: Float
                val offset: Float
                // A null alignment maps to -1 and takes the else branch, like every alignment
                // whose switch-map entry is not 1.
                if ((if (paragraphAlignment == null) -1
                    else W0.d_2.`$SwitchMap$android$text$Layout$Alignment`[paragraphAlignment.ordinal]) == 1
                ) {
                    abs = Math.abs(lineLeft)
                    offset = (layout.width - textWidth) / 2.0f
                } else {
                    abs = Math.abs(lineLeft)
                    offset = layout.width - textWidth
                }
                // Adding the overhang size moves the result back from the negative left edge into
                // the layout's own coordinates.
                return offset + abs
            }
            return 0.0f
        }

        /**
         * Mirror of getEllipsisOffsetLeft for right-to-left lines that run past the layout's right
         * edge; it returns 0 unless the line is ellipsized, has direction -1
         * (Layout.DIR_RIGHT_TO_LEFT) and its right edge exceeds the width. Example: width 100,
         * line right 120, ellipsis at x 60 and an ellipsis 10 wide give a text width of 60 + 10 =
         * 70 and an overflow of -20; centered, the offset is 15 and the result -35, otherwise the
         * offset is 30 and the result -50.
         */
        @JvmStatic
        fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            @Suppress("UNUSED_VARIABLE")
            val layoutDefaults = U0.k_2.a
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // In a right-to-left line the kept text runs from the ellipsis position to the
                    // line's right edge, so its width is lineRight minus that x.
                    val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
                    val textWidth = paint.measureText("\u2026") + ellipsisWidth
                    val paragraphAlignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val offset: Float
                    if ((if (paragraphAlignment != null)
                            W0.d_2.`$SwitchMap$android$text$Layout$Alignment`[paragraphAlignment.ordinal] else -1) == 1
                    ) {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = (layout.width - textWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = layout.width - textWidth
                    }
                    // The overflow is always negative on this branch, because the branch requires
                    // lineRight to exceed the width; subtracting the offset moves the result
                    // further the same way whenever the offset is positive.
                    return overflow - offset
                }
            }
            return 0.0f
        }

        /**
         * Converts one type argument for toParameterizedType. A null a yields the K_2.c value;
         * otherwise b must be non-null, since b!! throws NullPointerException, and ordinal 0
         * returns the converted type itself while ordinals 1 and 2 wrap it in K_2 with the null on
         * opposite sides. Every conversion here passes true as useObjectType, unlike the array
         * element conversion inside toJavaType.
         */
        @JvmStatic
        fun toTypeArgument(projection: KTypeProjection): Type {
            val variance = projection.a ?: return K_2.c
            val type = projection.b!!
            return when (variance.ordinal) {
                0 -> toJavaType(type, true)
                1 -> K_2(null, toJavaType(type, true))
                2 -> K_2(toJavaType(type, true), null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The null result needs both checks to hold: firstName is null or Eb.n_2.y0 returns true
         * for it, and the same for lastName. When the first check fails, lastName is never
         * examined, so a usable first name with a null last name still reaches the join.
         */
        @JvmStatic
        fun getDraftPickDisplayName(pick: DraftPick): String? {
            val firstName = pick.firstName
            if (firstName == null || Eb.n_2.y0(firstName)) {
                val lastName = pick.lastName
                if (lastName == null || Eb.n_2.y0(lastName)) {
                    return null
                }
            }
            // Both names go in as one array, nulls included, through aa.l_2.u0 and then aa.n_2.w0
            // with a single space as separator.
            return aa.n_2.w0(aa.l_2.u0(arrayOf(pick.firstName, pick.lastName)), " ", null, null, null, 62)
        }

        /**
         * Returns null when yardLineNumber is null; otherwise the number goes through toInt before
         * concatenation, so 35 becomes "on the 35" with nothing else added.
         */
        @JvmStatic
        fun getYardLineText(football: LiveStatusFootball): String? {
            val yardLineNumber = football.yardLineNumber
            if (yardLineNumber != null) {
                return "on the " + yardLineNumber.toInt()
            }
            return null
        }

        /**
         * Looks for the first x0_2 whose q0() returns true, starting at layoutNode.W.f and
         * following w links. Each outer node whose c has bit 8 is searched depth first together
         * with its descendants reached through G and w; the search ends at the first match or when
         * an outer node's d lacks bit 8, and returns null when nothing matches. findRootNodeOf
         * repeats this walk without the q0() test.
         */
        @JvmStatic
        fun findFocusTargetNode(layoutNode: I0.I_2): x0_2? {
            var node: j0.r_2? = layoutNode.W.f as j0.r_2
            var found: j0.r_2? = null
            // When the start node's d lacks bit 8 nothing is searched and the result is null;
            // node!! throws NullPointerException when W.f is null.
            if ((node!!.d and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: j0.r_2? = node
                        var pending: Z.d_2? = null
                        while (current != null) {
                            // An x0_2 whose q0() is false is neither returned nor descended into;
                            // the walk moves on to the next pending node.
                            if (current is x0_2) {
                                if (current.q0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.c and 8) != 0 && current is I0.m_2) {
                                var child: j0.r_2? = current.G
                                var matches = 0
                                while (child != null) {
                                    if ((child.c and 8) != 0) {
                                        // The first child with bit 8 in c becomes current
                                        // directly, so a chain of single matching children is
                                        // walked with no stack at all.
                                        if (++matches == 1) {
                                            current = child
                                        } else {
                                            // On the second matching child the stack, created once
                                            // with room for 16, receives the first child still
                                            // held in current, current is cleared, and this and
                                            // every later matching child are pushed too. Example:
                                            // children A and C with bit 8 and B without give
                                            // current = A, then A and C pushed and current null.
                                            val stack = pending ?: Z.d_2(arrayOfNulls<j0.r_2>(16))
                                            pending = stack
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.w
                                }
                                // Exactly one matching child means current already points at it,
                                // so the loop restarts on that child; zero or several matching
                                // children fall through to the next pending node.
                                if (matches == 1) {
                                    continue
                                }
                            }
                            // The inner loop goes on with whatever I0.f_2.f returns for pending
                            // and stops once that is null.
                            current = I0.f_2.f(pending)
                        }
                    }
                    // d is tested after the current node has been searched, so a node reached
                    // through w is always searched once before its own d can end the walk.
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.w
                }
            }
            return found as x0_2?
        }

        /**
         * The three two-digit checks run first and, when any passes, force "th" whatever the
         * single-digit checks would say, so input passing both the "11" and the "1" check of
         * Eb.u_2.c0 gets "th". All checks apply Eb.u_2.c0 to the decimal string with false as
         * third argument, and the result is always the value itself followed by one of four
         * suffixes.
         */
        @JvmStatic
        fun withOrdinalSuffix(value: Int): String {
            val text = value.toString()
            var suffix = "th"
            if (!Eb.u_2.c0(text, "11", false) && !Eb.u_2.c0(text, "12", false) && !Eb.u_2.c0(text, "13", false)) {
                if (Eb.u_2.c0(text, "1", false)) {
                    suffix = "st"
                } else if (Eb.u_2.c0(text, "2", false)) {
                    suffix = "nd"
                } else if (Eb.u_2.c0(text, "3", false)) {
                    suffix = "rd"
                }
            }
            return "$value$suffix"
        }

        /**
         * Byte is signed, so 0x80 to 0xBF, the range UTF-8 uses for continuation bytes, are -128
         * to -65; anything above -65 is ASCII or a lead byte. Example: 0xC3 is -61 and returns
         * true, while 0xA9 is -87 and returns false.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Compares against the Character.getType codes 20 to 24, 29 and 30, the seven punctuation
         * categories: dash, start, end, connector and other punctuation plus initial and final
         * quote. Code points of any other category, symbols and unassigned ones included, return
         * false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Maps the LazyThreadSafetyMode ordinal, SYNCHRONIZED 0, PUBLICATION 1 and NONE 2, to a Z9
         * holder: ordinal 0 goes through the Z9.p_2 constructor, while 1 and 2 create Z9.o_2 and
         * Z9.B_2 and fill a with the initializer and b with Z9.x_2.a. Any other ordinal throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun createLazyByMode(mode: LazyThreadSafetyMode, initializer: oa.a_2): Z9.h_2 {
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                // Z9.x_2.a is read only on the two branches that store it in b, and both store the
                // same value.
                val uninitialized = Z9.x_2.a
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val lazy = Z9.B_2()
                    lazy.a = initializer
                    lazy.b = uninitialized
                    return lazy
                }
                val lazy = Z9.o_2()
                lazy.a = initializer
                lazy.b = uninitialized
                return lazy
            }
            return Z9.p_2(initializer)
        }

        /**
         * Builds the same Z9.p_2 as the ordinal-0 branch of createLazyByMode, without looking at
         * any mode.
         */
        @JvmStatic
        fun createUnsafeLazy(initializer: oa.a_2): Z9.p_2 {
            return Z9.p_2(initializer)
        }

        /**
         * Adds nothing of its own: all eight arguments reach app.sync.createStoreFlow unchanged
         * and its Flow is returned as is, so every behavior of the flow comes from that function.
         */
        @JvmStatic
        fun <T : Any, R> createStoreFlow(
            source: app.sync.LockProvider,
            key: T?,
            saveToMemory: (T) -> Any?,
            fetchFromCache: suspend () -> T?,
            saveToCache: suspend (T) -> Any?,
            shouldFetchFromNetwork: () -> Any?,
            fetchFromNetwork: suspend () -> Result<R>,
            processNetworkResponse: (R) -> Any?
        ): kotlinx.coroutines.flow.Flow<T> {
            // key is the memory copy. The store flow is app.sync.createStoreFlow, with these
            // parameters in this order.
            return app.sync.createStoreFlow(
                source, key, saveToMemory, fetchFromCache, saveToCache, shouldFetchFromNetwork, fetchFromNetwork,
                processNetworkResponse
            )
        }

        /**
         * On API 31 and later the result comes from E1.d_2.c; on older releases E1.c_2.a is called
         * for its effect only and callers get back the deltaDistance they passed in.
         * getPullDistance splits on the same API level.
         */
        @JvmStatic
        fun pullEdge(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return E1.d_2.c(effect, deltaDistance, displacement)
            }
            E1.c_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Builds an O0_2 whose a is the root's version attribute and whose b is the t0_2 built
         * from the last Ad child, or null when there is none. Every level uses one loop: next()
         * until it returns 3 (END_TAG) for the element being read, ignore events other than 2
         * (START_TAG), dispatch on the child's name and hand unknown children to skipElement. Each
         * nested reader starts on its own start tag and ends on its own end tag, which lets the
         * enclosing loop's next() move on.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseVast(vast: String): O0_2 {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(vast))
            // nextTag moves from the document start to the root tag, skipping whitespace text, and
            // throws XmlPullParserException when non-whitespace text comes first.
            parser.nextTag()
            // The version is read before require checks the tag, so a root other than VAST still
            // throws on the next line; a missing attribute leaves version null.
            val version = parser.getAttributeValue(null, "version")
            parser.require(2, null, "VAST")
            var ad: t0_2? = null
            // A second Ad child overwrites ad, so only the last one reaches the document.
            while (parser.next() != 3) {
                if (parser.eventType != 2) {
                    continue
                }
                if (parser.name == "Ad") {
                    parser.require(2, null, "Ad")
                    var inLine: F0_2? = null
                    while (parser.next() != 3) {
                        if (parser.eventType != 2) {
                            continue
                        }
                        // Only InLine children of an Ad are read and any other child is skipped
                        // whole; a later InLine replaces an earlier one.
                        if (parser.name == "InLine") {
                            // These defaults survive when the matching child is absent: an empty
                            // title, an empty AdSystem and empty impression and error lists, while
                            // creatives, verifications and extensions stay null until seen.
                            var adTitle = u0_2("")
                            val impressions = ArrayList<E0_2>()
                            val errors = ArrayList<String>()
                            parser.require(2, null, "InLine")
                            var creatives: A0_2? = null
                            var adVerifications: w0_2? = null
                            var extensions: D0_2? = null
                            var adSystem = ""
                            // Scalar children such as AdSystem and AdTitle keep their last
                            // occurrence, while Impression and Error children accumulate in
                            // document order.
                            while (parser.next() != 3) {
                                if (parser.eventType != 2) {
                                    continue
                                }
                                when (parser.name) {
                                    "AdVerifications" -> adVerifications = parseAdVerifications(parser)
                                    "Creatives" -> {
                                        val creativeList = ArrayList<z0_2>()
                                        parser.require(2, null, "Creatives")
                                        while (parser.next() != 3) {
                                            if (parser.eventType != 2) {
                                                continue
                                            }
                                            if (parser.name == "Creative") {
                                                parser.require(2, null, "Creative")
                                                var linear: H0_2? = null
                                                var companionAds: y0_2? = null
                                                while (parser.next() != 3) {
                                                    if (parser.eventType != 2) {
                                                        continue
                                                    }
                                                    // Linear and CompanionAds are the only children read
                                                    // inside a Creative; a later one of either kind
                                                    // replaces the earlier, and a Creative with neither
                                                    // still adds z0_2(null, null).
                                                    val creativeName = parser.name
                                                    val isLinear = creativeName == "Linear"
                                                    // aa.v_2.a seeds both tracking events and media
                                                    // files, so a Linear without those children still
                                                    // gets M0_2 and J0_2 objects, while duration and
                                                    // videoClicks stay null.
                                                    val emptyList = aa.v_2.a
                                                    if (isLinear) {
                                                        var trackingEvents = M0_2(emptyList)
                                                        var mediaFiles = J0_2(emptyList)
                                                        parser.require(2, null, "Linear")
                                                        var duration: B0_2? = null
                                                        var videoClicks: N0_2? = null
                                                        while (parser.next() != 3) {
                                                            if (parser.eventType != 2) {
                                                                continue
                                                            }
                                                            when (parser.name) {
                                                                "VideoClicks" -> {
                                                                    parser.require(2, null, "VideoClicks")
                                                                    // Both click URLs default to "" and a repeated
                                                                    // ClickThrough or ClickTracking keeps only the last
                                                                    // text read.
                                                                    var clickThrough = ""
                                                                    var clickTracking = ""
                                                                    while (parser.next() != 3) {
                                                                        if (parser.eventType != 2) {
                                                                            continue
                                                                        }
                                                                        val clickName = parser.name
                                                                        if (clickName == "ClickThrough") {
                                                                            clickThrough = readElementText(parser)
                                                                            continue
                                                                        }
                                                                        if (clickName == "ClickTracking") {
                                                                            clickTracking = readElementText(parser)
                                                                            continue
                                                                        }
                                                                        skipElement(parser)
                                                                    }
                                                                    parser.require(3, null, "VideoClicks")
                                                                    videoClicks = N0_2(clickThrough, clickTracking)
                                                                }
                                                                "Duration" -> {
                                                                    val durationText = readElementText(parser)
                                                                    duration = B0_2(durationText)
                                                                }
                                                                "MediaFiles" -> {
                                                                    val files = ArrayList<I0_2>()
                                                                    parser.require(2, null, "MediaFiles")
                                                                    while (parser.next() != 3) {
                                                                        if (parser.eventType != 2) {
                                                                            continue
                                                                        }
                                                                        if (parser.name == "MediaFile") {
                                                                            // Every attribute is read before readElementText,
                                                                            // because that call advances past the start tag the
                                                                            // attributes belong to. delivery and type are
                                                                            // declared as non-null String, so a MediaFile
                                                                            // missing either attribute fails at these
                                                                            // assignments with a null-check exception.
                                                                            val delivery: String = parser.getAttributeValue(null, "delivery")
                                                                            val type: String = parser.getAttributeValue(null, "type")
                                                                            val bitrate = parser.getAttributeValue(null, "bitrate")
                                                                            val width = parser.getAttributeValue(null, "width")
                                                                            val height = parser.getAttributeValue(null, "height")
                                                                            val maintainAspectRatio = parser.getAttributeValue(null, "maintainAspectRatio")
                                                                            val scalable = parser.getAttributeValue(null, "scalable")
                                                                            val url = readElementText(parser)
                                                                            // Eb.u_2.l0 gets the raw attribute text; when it
                                                                            // yields null, height and width fall back to 0 but
                                                                            // bitrate stays null.
                                                                            val bitrateValue = if (bitrate != null) Eb.u_2.l0(bitrate) else null
                                                                            val heightValue = (if (height != null) Eb.u_2.l0(height) else null) ?: 0
                                                                            val widthValue = (if (width != null) Eb.u_2.l0(width) else null) ?: 0
                                                                            // String.toBoolean is true only for "true" in any
                                                                            // letter case, so any other present value gives
                                                                            // false and only an absent attribute gives null.
                                                                            val keepsAspectRatio = if (maintainAspectRatio != null) maintainAspectRatio.toBoolean() else null
                                                                            val isScalable = if (scalable != null) scalable.toBoolean() else null
                                                                            files.add(
                                                                                I0_2(
                                                                                    url, bitrateValue, heightValue, widthValue, delivery,
                                                                                    keepsAspectRatio, isScalable, type
                                                                                )
                                                                            )
                                                                        } else {
                                                                            skipElement(parser)
                                                                        }
                                                                    }
                                                                    parser.require(3, null, "MediaFiles")
                                                                    mediaFiles = J0_2(files)
                                                                }
                                                                "TrackingEvents" -> trackingEvents = parseTrackingEvents(parser)
                                                                else -> skipElement(parser)
                                                            }
                                                        }
                                                        parser.require(3, null, "Linear")
                                                        // Built once the Linear end tag is confirmed; a
                                                        // Linear without Duration or VideoClicks passes
                                                        // nulls for them.
                                                        linear = H0_2(duration, trackingEvents, videoClicks, mediaFiles)
                                                    } else if (creativeName == "CompanionAds") {
                                                        val companions = ArrayList<O4.x0_2>()
                                                        parser.require(2, null, "CompanionAds")
                                                        while (parser.next() != 3) {
                                                            if (parser.eventType != 2) {
                                                                continue
                                                            }
                                                            if (parser.name == "Companion") {
                                                                // Companion attributes are read while still on its
                                                                // start tag, before require and before any child is
                                                                // read.
                                                                val id = parser.getAttributeValue(null, "id")
                                                                val width = parser.getAttributeValue(null, "width")
                                                                val height = parser.getAttributeValue(null, "height")
                                                                var companionTracking = M0_2(emptyList)
                                                                // CompanionClickTracking texts accumulate here,
                                                                // while every other recognized child keeps only its
                                                                // last value.
                                                                val clickTrackings = ArrayList<String>()
                                                                parser.require(2, null, "Companion")
                                                                var clickThrough: String? = null
                                                                var staticResource: K0? = null
                                                                var iframeResource: String? = null
                                                                var htmlResource: String? = null
                                                                while (parser.next() != 3) {
                                                                    if (parser.eventType != 2) {
                                                                        continue
                                                                    }
                                                                    when (parser.name) {
                                                                        "IFrameResource" -> iframeResource = readElementText(parser)
                                                                        "CompanionClickThrough" -> clickThrough = readElementText(parser)
                                                                        "TrackingEvents" -> companionTracking = parseTrackingEvents(parser)
                                                                        "StaticResource" -> {
                                                                            val creativeType = parser.getAttributeValue(null, "creativeType")
                                                                            val resourceUrl = readElementText(parser)
                                                                            staticResource = K0(resourceUrl, creativeType)
                                                                        }
                                                                        "CompanionClickTracking" -> clickTrackings.add(readElementText(parser))
                                                                        "HTMLResource" -> htmlResource = readElementText(parser)
                                                                        else -> skipElement(parser)
                                                                    }
                                                                }
                                                                parser.require(3, null, "Companion")
                                                                // Width and height fall back to 0 when absent or
                                                                // when Eb.u_2.l0 yields null, the same rule as for
                                                                // MediaFile.
                                                                val widthValue = (if (width != null) Eb.u_2.l0(width) else null) ?: 0
                                                                val heightValue = (if (height != null) Eb.u_2.l0(height) else null) ?: 0
                                                                companions.add(
                                                                    O4.x0_2(
                                                                        id, companionTracking, clickThrough, clickTrackings,
                                                                        staticResource, iframeResource, htmlResource, widthValue, heightValue
                                                                    )
                                                                )
                                                                continue
                                                            }
                                                            skipElement(parser)
                                                        }
                                                        parser.require(3, null, "CompanionAds")
                                                        companionAds = y0_2(companions)
                                                    } else {
                                                        skipElement(parser)
                                                    }
                                                }
                                                parser.require(3, null, "Creative")
                                                // One z0_2 is added per Creative element in document
                                                // order, even when neither linear nor companionAds
                                                // was found.
                                                creativeList.add(z0_2(linear, companionAds))
                                            } else {
                                                skipElement(parser)
                                            }
                                        }
                                        parser.require(3, null, "Creatives")
                                        creatives = A0_2(creativeList)
                                    }
                                    "AdSystem" -> adSystem = readElementText(parser)
                                    "Error" -> errors.add(readElementText(parser))
                                    "Extensions" -> {
                                        val extensionList = ArrayList<C0_2>()
                                        parser.require(2, null, "Extensions")
                                        while (parser.next() != 3) {
                                            if (parser.eventType != 2) {
                                                continue
                                            }
                                            if (parser.name == "Extension") {
                                                // type is read before require and may be null;
                                                // within an Extension only AdVerifications children
                                                // are kept, the last one winning, and each Extension
                                                // adds one C0_2 even without them.
                                                val type = parser.getAttributeValue(null, "type")
                                                parser.require(2, null, "Extension")
                                                var extensionVerifications: w0_2? = null
                                                while (parser.next() != 3) {
                                                    if (parser.eventType == 2) {
                                                        if (parser.name == "AdVerifications") {
                                                            extensionVerifications = parseAdVerifications(parser)
                                                        } else {
                                                            skipElement(parser)
                                                        }
                                                    }
                                                }
                                                parser.require(3, null, "Extension")
                                                extensionList.add(C0_2(type, extensionVerifications))
                                            } else {
                                                skipElement(parser)
                                            }
                                        }
                                        parser.require(3, null, "Extensions")
                                        extensions = D0_2(extensionList)
                                    }
                                    "AdTitle" -> {
                                        val title = readElementText(parser)
                                        adTitle = u0_2(title)
                                    }
                                    "Impression" -> {
                                        parser.require(2, null, "Impression")
                                        // The id is read while the cursor is still on the start
                                        // tag, before readElementText moves past it; it is null
                                        // when absent.
                                        val id = parser.getAttributeValue(null, "id")
                                        val url = readElementText(parser)
                                        impressions.add(E0_2(url, id))
                                    }
                                    else -> skipElement(parser)
                                }
                            }
                            parser.require(3, null, "InLine")
                            // creatives!! throws NullPointerException for an InLine without a
                            // Creatives child, while every other optional part may stay null.
                            inLine = F0_2(adSystem, adTitle, impressions, creatives!!, adVerifications, errors, extensions)
                        } else {
                            skipElement(parser)
                        }
                    }
                    parser.require(3, null, "Ad")
                    // inLine!! throws NullPointerException for an Ad whose children include no
                    // InLine.
                    ad = t0_2(inLine!!)
                } else {
                    skipElement(parser)
                }
            }
            parser.require(3, null, "VAST")
            // a and b are set after construction; b stays null when the VAST element has no Ad
            // child.
            val document = O0_2()
            document.a = version
            document.b = ad
            return document
        }

        /**
         * Reads an AdVerifications element into w0_2, one v0_2 per Verification child in order. It
         * must be entered on the AdVerifications start tag and leaves the cursor on the matching
         * end tag, the contract parseVast relies on both inside InLine and inside each Extension.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseAdVerifications(parser: XmlPullParser): w0_2 {
            val verifications = ArrayList<v0_2>()
            parser.require(2, null, "AdVerifications")
            while (parser.next() != 3) {
                if (parser.eventType != 2) {
                    continue
                }
                if (parser.name == "Verification") {
                    // vendor is read from the Verification start tag before its children are read
                    // and is null when absent.
                    val vendor = parser.getAttributeValue(null, "vendor")
                    val resources = ArrayList<G0_2>()
                    parser.require(2, null, "Verification")
                    var trackingEvents: M0_2? = null
                    var parameters: String? = null
                    while (parser.next() != 3) {
                        if (parser.eventType != 2) {
                            continue
                        }
                        when (parser.name) {
                            "VerificationParameters" -> parameters = readElementText(parser)
                            "JavaScriptResource" -> {
                                val apiFramework = parser.getAttributeValue(null, "apiFramework")
                                val browserOptional = parser.getAttributeValue(null, "browserOptional")
                                val script = readElementText(parser)
                                // browserOptional falls back to false when absent, unlike
                                // MediaFile's flags which stay null; resources accumulate, while
                                // parameters and trackingEvents keep only their last occurrence.
                                resources.add(
                                    G0_2(apiFramework, if (browserOptional != null) browserOptional.toBoolean() else false, script)
                                )
                            }
                            "TrackingEvents" -> trackingEvents = parseTrackingEvents(parser)
                            else -> skipElement(parser)
                        }
                    }
                    parser.require(3, null, "Verification")
                    // A Verification without TrackingEvents passes null rather than an empty M0_2,
                    // unlike Linear, which starts from one.
                    verifications.add(v0_2(resources, trackingEvents, vendor, parameters))
                    continue
                }
                skipElement(parser)
            }
            parser.require(3, null, "AdVerifications")
            return w0_2(verifications)
        }

        /** Reads the trimmed text of the current element, or "" when it has no text. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readElementText(parser: XmlPullParser): String {
            // next() returns 4 (TEXT) for content text. An empty element makes next() land on its
            // end tag, so the early return leaves the cursor where the text path also ends and the
            // caller's next() moves past it. Content that starts with a child tag also returns "",
            // with the cursor left on that child's start tag.
            if (parser.next() != 4) {
                return ""
            }
            val text: String = parser.text
            val trimmed = Eb.n_2.S0(text).toString()
            // The trimmed text is captured before nextTag moves to the following tag, normally the
            // element's end tag; nextTag throws XmlPullParserException when non-whitespace text
            // comes before that tag.
            parser.nextTag()
            return trimmed
        }

        /**
         * Collects one L0_2 per Tracking child, holding the element's text and its event
         * attribute, which is null when absent. Other children are skipped, and the cursor ends on
         * the TrackingEvents end tag.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseTrackingEvents(parser: XmlPullParser): M0_2 {
            val events = ArrayList<L0_2>()
            parser.require(2, null, "TrackingEvents")
            while (parser.next() != 3) {
                if (parser.eventType != 2) {
                    continue
                }
                if (parser.name == "Tracking") {
                    parser.require(2, null, "Tracking")
                    // event is read after require but before readElementText, while the start tag
                    // and its attributes are still current.
                    val event = parser.getAttributeValue(null, "event")
                    val url = readElementText(parser)
                    events.add(L0_2(url, event))
                    continue
                }
                skipElement(parser)
            }
            parser.require(3, null, "TrackingEvents")
            return M0_2(events)
        }

        /**
         * Consumes the whole element under the cursor, nested children included, and stops on that
         * element's end tag. Called anywhere but on a start tag it throws IllegalStateException.
         * Every reader in this file relies on it to pass over children it does not know.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlPullParser) {
            if (parser.eventType != 2) {
                throw IllegalStateException()
            }
            // depth counts open elements: for <a><b/></a> it goes 1, then 2 on b's start (a
            // self-closing tag still reports a start and an end), 1 on b's end and 0 on a's end,
            // where the loop stops. Text and other events leave it unchanged.
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    2 -> depth++
                    3 -> depth--
                }
            }
        }

        /**
         * Builds an AnnotatedString through a T0.d_2 builder: empty when title is null or
         * Eb.n_2.y0 returns true for it, the title alone when subtitle is null or passes that same
         * check, and otherwise the title, a newline and the subtitle. The newline and subtitle
         * carry a T0.E_2 style with subtitleColor and mc.d_2.y(11.5); a subtitle without a title
         * is dropped.
         */
        @JvmStatic
        fun buildStyledText(title: String?, subtitle: String?, subtitleColor: Long): AnnotatedString {
            val builder = T0.d_2()
            if (title != null && !Eb.n_2.y0(title)) {
                builder.b(title)
                if (subtitle != null && !Eb.n_2.y0(subtitle)) {
                    val fontSize = mc.d_2.y(11.5)
                    val styleIndex = builder.f(
                        T0.E_2(
                            subtitleColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65532
                        )
                    )
                    // The value returned by f is handed to d in finally, so d still runs when
                    // appending throws.
                    try {
                        builder.b("\n" + subtitle)
                    } finally {
                        builder.d(styleIndex)
                    }
                }
            }
            return builder.g()
        }

        /**
         * Calls scope.f once per subsection with a B8.t_2 built from the subsection, its index,
         * sectionIndex and every other argument unchanged. A null subsections list does nothing,
         * so a null scope then goes unnoticed; with at least one subsection, scope!! throws
         * NullPointerException when scope is null.
         */
        @JvmStatic
        fun addStandingsSubsections(
            section: StandingsSection,
            sectionIndex: Int,
            scope: O_2?,
            headers: List<*>,
            selectedTeamId: Int?,
            teamRepository: g2_2,
            appConfig: N_2,
            teamResources: q2_2,
            teamFavoritesProvider: j2_2,
            themeProvider: x2_2
        ) {
            section.subsections?.forEachIndexed { index, subsection: StandingsSubSection ->
                scope!!.f(
                    B8.t_2(
                        scope, sectionIndex, index, subsection, headers, section, teamRepository, appConfig,
                        teamResources, teamFavoritesProvider, selectedTeamId, themeProvider
                    )
                )
            }
        }

        /**
         * Zero is rejected along with every negative value; the method has no result and only
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkPixelSize(px: Int) {
            if (px <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
        }

        /** Gradient fade drawn over the start or end edge while the row can still scroll that way. */
        @JvmStatic
        fun HorizontalScrollSection(
            modifier: androidx.compose.ui.Modifier,
            horizontalScrollState: ScrollState,
            isStartEdge: Boolean,
            composer: Composer,
            changed: Int
        ) {
            // boxScope enters the change mask like a parameter although the caller never passes
            // it. Each argument has a three-bit slot in changed and dirty: boxScope bits 1 to 3,
            // modifier 4 to 6, horizontalScrollState 7 to 9 and isStartEdge 10 to 12. A slot the
            // caller already filled is kept; an empty one gets the larger value (4, 32, 256, 2048)
            // when its composer check returns true and the smaller (2, 16, 128, 1024) otherwise.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.W(-575285992)
            var dirty = if ((changed and 6) == 0) (if (composer.g(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(horizontalScrollState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(isStartEdge)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of each of the four slots, and 1170 (0x492) needs
            // bit 0 clear with every slot at its smaller value; only then, and only when
            // composer.x() holds, does the body give way to composer.N().
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                // The State stored through composer.H and composer.f0 is rebuilt from M7.d_2 only
                // when the scroll-state slot holds 256 or the stored value equals X.j_2.a.
                val stateChanged = (dirty and 0x380) == 256
                var hidden = composer.H()
                if (stateChanged || hidden == X.j_2.a) {
                    hidden = X.b_2.p(M7.d_2(horizontalScrollState, isStartEdge))
                    composer.f0(hidden)
                }
                // When that State holds true nothing is drawn: a scope object with last argument 0
                // is stored and the method returns before the drawing code and before the
                // registration at the end.
                if ((hidden as State<*>).value as Boolean) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = M7.e_2(modifier, horizontalScrollState, isStartEdge, changed, 0)
                        return
                    }
                    return
                }
                val theme = O8.j_2.a
                val fadeColor: Long
                if ((composer.k(theme) as O8.h_2).a) {
                    composer.U(1200957994)
                    fadeColor = q0.p_2.b(0.8f, (composer.k(theme) as O8.h_2).h.a)
                    composer.p(false)
                } else {
                    composer.U(1200960330)
                    fadeColor = q0.p_2.b(0.8f, (composer.k(theme) as O8.h_2).h.a)
                    composer.p(false)
                }
                // The strip is placed through boxScope.a with j0.d_2.a for the start edge and
                // j0.d_2.c for the end edge, then given 1.0f through d_2.b and 20f through d_2.l.
                val edgeModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.d_2.b(
                        boxScope.a(modifier, if (isStartEdge) j0.d_2.a else j0.d_2.c), 1.0f
                    ), 20f
                )
                val brush: Brush
                // The start-edge gradient runs from fadeColor at 0 to q0.p_2.h at 1 and the
                // end-edge one is reversed, so the two strips are mirror images.
                if (isStartEdge) {
                    val stops = arrayOf(
                        Pair(0.0f, q0.p_2(fadeColor)),
                        Pair(1.0f, q0.p_2(q0.p_2.h))
                    )
                    brush = cc.a_2.t(*stops)
                } else {
                    val stops = arrayOf(
                        Pair(0.0f, q0.p_2(q0.p_2.h)),
                        Pair(1.0f, q0.p_2(fadeColor))
                    )
                    brush = cc.a_2.t(*stops)
                }
                B.r_2.a(androidx.compose.foundation.a_2.a(edgeModifier, brush), composer, 0)
            }
            // Reached after drawing or after skipping, and stores a scope object with last
            // argument 1, unlike the early return above.
            val scope = composer.r()
            if (scope != null) {
                scope.d = M7.e_2(modifier, horizontalScrollState, isStartEdge, changed, 1)
            }
        }

        /**
         * Emits a column over modifier holding, in order, a k1.n_2.h block shown when isVisible is
         * true and team.b is non-null, an image for team.b, an optional row of three TimeoutLabel
         * calls driven by team.f, and a second k1.n_2.h block for isVisible. All four argument
         * slots are recomputed from composer checks whatever changed holds, so a caller's filled
         * slots never spare a check.
         */
        @JvmStatic
        fun TeamDetailsSection(
            modifier: androidx.compose.ui.Modifier,
            team: V8.h_2,
            isActive: Boolean,
            isVisible: Boolean,
            composer: Composer,
            changed: Int
        ) {
            composer.W(411896974)
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(team)) 32 else 16) or
                (if (composer.h(isActive)) 256 else 128) or (if (composer.h(isVisible)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                val centerHorizontally = j0.d_2.E
                val columnPolicy = B.y_2.a(B.m_2.b, centerHorizontally, composer, 48)
                val compositeKey = composer.P
                val localMap = composer.m()
                val materialized = j0.a_2.c(composer, modifier)
                val factory = I0.i_2.b
                // One child node begins here, a sequence repeated for every row, column and box in
                // this file: with the key from composer.P, composer.m() and the modifier combined
                // by j0.a_2.c read first, Y() is called, composer.O chooses l(factory) or i0(),
                // policy, local map and modifier go through X.b_2.y with the I0.i_2 setters, and
                // A0.a_2.n runs only when composer.O holds or composer.H() differs from the key.
                // Each such sequence is paired with a later composer.p(true).
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = I0.i_2.e
                X.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = I0.i_2.d
                X.b_2.y(composer, localMap, setLocalMap)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != compositeKey) {
                    A0.a_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                }
                val setModifier = I0.i_2.c
                X.b_2.y(composer, materialized, setModifier)
                // logoRes decides two things: the first k1.n_2.h block needs it non-null as well
                // as isVisible, and the image below is emitted only when it is non-null.
                val logoRes = team.b
                k1.n_2.h(
                    isVisible && logoRes != null, false,
                    f0.e_2.e(-674011696, C8.h_2(isActive, 1, team), composer), composer, 384
                )
                val base = j0.p_2.b
                // Both branches call composer.U and composer.p(false), with different keys, even
                // though the null branch emits nothing.
                if (logoRes == null) {
                    composer.U(742601219)
                    composer.p(false)
                } else {
                    composer.U(742601220)
                    // team.b goes through toInt and is passed to mc.d_2.J as a resource id, with
                    // an empty content description.
                    val resId = logoRes.toInt()
                    val imageModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.j(base, 0.0f, 4f, 1), 52f
                    )
                    j1.e_2.d(mc.d_2.J(resId, composer), "", imageModifier, null, null, 0.0f, composer, 432)
                    composer.p(false)
                }
                val timeouts = team.f
                if (timeouts == null) {
                    composer.U(742917636)
                    composer.p(false)
                } else {
                    composer.U(742917637)
                    // Each of the three labels shows remaining when the count exceeds its
                    // position: a count of 2 gives remaining, remaining, used, 0 gives three used
                    // labels and 3 or more gives three remaining. Only the middle label gets the
                    // 4f padding modifier.
                    val timeoutCount = timeouts.toInt()
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.o(base, null, 3), 0.0f, 0.0f, 0.0f, 1f, 7
                    )
                    val rowPolicy = g0_2.a(B.m_2.a, j0.d_2.A, composer, 0)
                    val rowKey = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = j0.a_2.c(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.y(composer, rowPolicy, setMeasurePolicy)
                    X.b_2.y(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.H() != rowKey) {
                        A0.a_2.n(rowKey, composer, rowKey, setCompositeKey)
                    }
                    X.b_2.y(composer, rowMaterialized, setModifier)
                    TimeoutLabel(null, timeoutCount > 0, composer, 0, 1)
                    val secondRemaining = timeoutCount > 1
                    TimeoutLabel(androidx.compose.foundation.layout.a_2.j(base, 4f, 0.0f, 2), secondRemaining, composer, 6, 0)
                    TimeoutLabel(null, timeoutCount > 2, composer, 0, 1)
                    composer.p(true)
                    composer.p(false)
                }
                // ((dirty shr 9) and 0xe) moves the isVisible slot from bits 10 to 12 down to bits
                // 1 to 3, so 2048 becomes 4; 0x180 is added as is.
                k1.n_2.h(
                    isVisible, false, f0.e_2.e(1829521031, M_2(team, 10), composer), composer,
                    ((dirty shr 9) and 0xe) or 0x180
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = e8.d_2(modifier, team, isActive, isVisible, changed)
            }
        }

        /**
         * Lays out two columns of weight 1.0f with a 12f spacer between them. The first column
         * emits secondLabel then secondValue and the second emits firstLabel then firstValue,
         * labels through AlignedValue and numbers through AlignedLabel, all aligned by
         * HorizontalAlignElement(j0.d_2.E). modifier reaches only the outer row and gets no
         * composer check of its own.
         */
        @JvmStatic
        fun ComparisonRow(
            modifier: androidx.compose.ui.Modifier,
            firstValue: Int,
            secondValue: Int,
            firstLabel: String?,
            secondLabel: String?,
            composer: Composer,
            changed: Int
        ) {
            composer.W(-1764577677)
            // Slots: firstValue bits 4 to 6, secondValue 7 to 9, firstLabel 10 to 12 and
            // secondLabel 13 to 15. 0x2493 against 9362 (0x2492) needs bit 0 clear and all five
            // slots from bit 1 up at their smaller values, and bit 1 can come only from the
            // caller's changed.
            val dirty = changed or (if (composer.e(firstValue)) 32 else 16) or (if (composer.e(secondValue)) 256 else 128) or
                (if (composer.g(firstLabel)) 2048 else 1024) or (if (composer.g(secondLabel)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.N()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.o(modifier, null, 3)
                val rowPolicy = g0_2.a(B.m_2.a, j0.d_2.A, composer, 0)
                val rowKey = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = j0.a_2.c(composer, rowModifier)
                val factory = I0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = I0.i_2.e
                X.b_2.y(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = I0.i_2.d
                X.b_2.y(composer, rowLocalMap, setLocalMap)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != rowKey) {
                    A0.a_2.n(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = I0.i_2.c
                X.b_2.y(composer, rowMaterialized, setModifier)
                val base = j0.p_2.b
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                val firstWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
                val verticalArrangement = B.m_2.b
                val centerHorizontally = j0.d_2.D
                val firstPolicy = B.y_2.a(verticalArrangement, centerHorizontally, composer, 0)
                val firstKey = composer.P
                val firstLocalMap = composer.m()
                val firstMaterialized = j0.a_2.c(composer, firstWeight)
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, firstPolicy, setMeasurePolicy)
                X.b_2.y(composer, firstLocalMap, setLocalMap)
                if (composer.O || composer.H() != firstKey) {
                    A0.a_2.n(firstKey, composer, firstKey, setCompositeKey)
                }
                X.b_2.y(composer, firstMaterialized, setModifier)
                val alignEnd = j0.d_2.E
                // (dirty shr 12) and 0xe shifts the secondLabel slot down to bits 1 to 3,
                // AlignedValue's text slot, so 16384 becomes 4; the number texts pass 0 because
                // AlignedLabel checks both its arguments itself.
                AlignedValue(secondLabel, HorizontalAlignElement(alignEnd), composer, (dirty shr 12) and 0xe)
                AlignedLabel(secondValue.toString(), HorizontalAlignElement(alignEnd), composer, 0)
                composer.p(true)
                B.f_2.b(composer, androidx.compose.foundation.layout.d_2.l(base, 12f))
                val secondWeightValue = 1.0f
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                val secondWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else secondWeightValue, false)
                val secondPolicy = B.y_2.a(verticalArrangement, centerHorizontally, composer, 0)
                val secondKey = composer.P
                val secondLocalMap = composer.m()
                val secondMaterialized = j0.a_2.c(composer, secondWeight)
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, secondPolicy, setMeasurePolicy)
                X.b_2.y(composer, secondLocalMap, setLocalMap)
                if (composer.O || composer.H() != secondKey) {
                    A0.a_2.n(secondKey, composer, secondKey, setCompositeKey)
                }
                X.b_2.y(composer, secondMaterialized, setModifier)
                // The same shift by 9 serves firstLabel, whose 2048 in bits 10 to 12 becomes 4.
                AlignedValue(firstLabel, HorizontalAlignElement(alignEnd), composer, (dirty shr 9) and 0xe)
                AlignedLabel(firstValue.toString(), HorizontalAlignElement(alignEnd), composer, 0)
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = T7.o_2(modifier, firstValue, secondValue, firstLabel, secondLabel, changed)
            }
        }

        /**
         * Emits a box whose children are, in order, content and then two HorizontalScrollSection
         * strips for the start and end edges, each on its own modifier with bottomPadding as the
         * fourth padding value. modifier, horizontalScrollState and bottomPadding get composer
         * checks; content gets none, so its slot, bits 10 to 12, comes only from changed yet still
         * takes part in the skip test.
         */
        @JvmStatic
        fun ScrollableContentArea(
            modifier: androidx.compose.ui.Modifier,
            horizontalScrollState: ScrollState,
            bottomPadding: Float,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.W(294903893)
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
                (if (composer.g(horizontalScrollState)) 32 else 16) or (if (composer.d(bottomPadding)) 256 else 128)
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                val boxPolicy = B.r_2.d(j0.d_2.a, false)
                val compositeKey = composer.P
                val localMap = composer.m()
                val materialized = j0.a_2.c(composer, modifier)
                val factory = I0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, boxPolicy, I0.i_2.e)
                X.b_2.y(composer, localMap, I0.i_2.d)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != compositeKey) {
                    A0.a_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                }
                X.b_2.y(composer, materialized, I0.i_2.c)
                // content comes before either strip among the box's children and always receives
                // 6, whatever changed holds.
                content.invoke(composer, 6)
                val base = j0.p_2.b
                val startEdgeModifier = androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                // (dirty shl 3) and 0x380 lifts the scroll-state slot from bits 4 to 6 to bits 7
                // to 9, where HorizontalScrollSection keeps it, so 32 becomes 256; 0x6 and 0xc00
                // mark its boxScope and isStartEdge slots as filled, so that function checks only
                // modifier itself.
                val edgeChanged = ((dirty shl 3) and 0x380) or 0xc06
                HorizontalScrollSection(startEdgeModifier, horizontalScrollState, true, composer, edgeChanged)
                HorizontalScrollSection(
                    androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                    horizontalScrollState, false, composer, edgeChanged
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = M7.c_2(modifier, horizontalScrollState, bottomPadding, content, changed, 0)
            }
        }

        /**
         * Draws nothing when state is null; otherwise a row with a search icon box, a J.l_2.a text
         * field over state.a and onSearch, and a clear box whose button appears only when
         * Eb.n_2.y0 is false for state.a. backgroundColor is replaced by the theme's h.e when
         * defaults has bit 2, and the clear action is I7.d_2(0, onSearch), kept until the onSearch
         * slot changes.
         */
        @JvmStatic
        fun SearchBar(
            state: I7.e_2?,
            backgroundColor: Long,
            onSearch: oa.k_2,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var color = backgroundColor
            composer.W(39688432)
            var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // With defaults bit 2 set the color slot takes 16 without a check, since the
                // argument is about to be replaced, and the slot is cleared again below.
                dirty = dirty or (if ((defaults and 2) == 0 && composer.f(color)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onSearch)) 256 else 128)
            }
            // 0x93 against 146 (0x92) covers bit 0 and the state, color and onSearch slots only.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                // With bit 0 of changed set and composer.w() false, the arguments are used as
                // given and only the color slot is cleared when its default applies; otherwise the
                // default color is read from the theme.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else if ((defaults and 2) != 0) {
                    color = (composer.k(O8.j_2.a) as O8.h_2).h.e
                    dirty = dirty and 0x70.inv()
                }
                composer.q()
                // A null state still goes through the default handling above, then stores a scope
                // object with last argument 0 and returns before any node is emitted, so the
                // registration at the end is not reached.
                if (state == null) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = I7.c_2(state, color, onSearch, changed, defaults, 0)
                        return
                    }
                    return
                }
                val base = j0.p_2.b
                val background = androidx.compose.foundation.a_2.b(base, color, q0.l_2.a)
                @Suppress("UNUSED_VARIABLE")
                val minIntrinsicSize = IntrinsicSize.Min
                val fieldModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.c(background), 1.0f),
                    12f, 6f
                )
                val theme = O8.j_2.a
                val roundedField = androidx.compose.foundation.a_2.b(fieldModifier, (composer.k(theme) as O8.h_2).h.a, I.e_2.a())
                val centerVertically = j0.d_2.B
                val rowPolicy = g0_2.a(B.m_2.a, centerVertically, composer, 48)
                val rowKey = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = j0.a_2.c(composer, roundedField)
                val factory = I0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = I0.i_2.e
                X.b_2.y(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = I0.i_2.d
                X.b_2.y(composer, rowLocalMap, setLocalMap)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != rowKey) {
                    A0.a_2.n(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = I0.i_2.c
                X.b_2.y(composer, rowMaterialized, setModifier)
                val iconBoxBase = androidx.compose.foundation.layout.d_2.n(base)
                val iconBoxSize = 32f
                val iconBoxModifier = androidx.compose.foundation.layout.d_2.l(iconBoxBase, iconBoxSize)
                val center = j0.d_2.v
                val iconBoxPolicy = B.r_2.d(center, false)
                val iconBoxKey = composer.P
                val iconBoxLocalMap = composer.m()
                val iconBoxMaterialized = j0.a_2.c(composer, iconBoxModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, iconBoxPolicy, setMeasurePolicy)
                X.b_2.y(composer, iconBoxLocalMap, setLocalMap)
                if (composer.O || composer.H() != iconBoxKey) {
                    A0.a_2.n(iconBoxKey, composer, iconBoxKey, setCompositeKey)
                }
                X.b_2.y(composer, iconBoxMaterialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.a_2.f(base, 2f, 0.0f, 2), 22f
                )
                // The icon is built from path commands on first use and stored in a6.u0_2.e, a
                // static slot shared by every call, so later compositions reuse that instance.
                var searchIcon = a6.u0_2.e
                if (searchIcon == null) {
                    val iconBuilder = w0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    @Suppress("UNUSED_VARIABLE")
                    val defaultFillType = w0.G_2.a
                    val fill = q0.K_2(q0.p_2.b)
                    val path = M2.c_2(4, false)
                    path.u(15.5f, 14.0f)
                    path.r(-0.79f)
                    path.t(-0.28f, -0.27f)
                    path.n(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    path.n(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    path.v(3.0f, 5.91f, 3.0f, 9.5f)
                    path.v(5.91f, 16.0f, 9.5f, 16.0f)
                    path.o(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    path.t(0.27f, 0.28f)
                    path.y(0.79f)
                    path.t(5.0f, 4.99f)
                    path.s(20.49f, 19.0f)
                    path.t(-4.99f, -5.0f)
                    path.m()
                    path.u(9.5f, 14.0f)
                    path.n(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    path.v(7.01f, 5.0f, 9.5f, 5.0f)
                    path.v(14.0f, 7.01f, 14.0f, 9.5f)
                    path.v(11.99f, 14.0f, 9.5f, 14.0f)
                    path.m()
                    w0.e_2.a(iconBuilder, path.a_5, fill)
                    searchIcon = iconBuilder.b()
                    a6.u0_2.e = searchIcon
                }
                U.F_2.b(searchIcon, "search", iconModifier, (composer.k(theme) as O8.h_2).j.k, composer, 432, 0)
                composer.p(true)
                val textPadding = androidx.compose.foundation.layout.a_2.j(base, 0.0f, 8f, 1)
                if (!(1.0f > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero")
                }
                val textModifier = textPadding.d(LayoutWeightElement(1.0f, true))
                val keyboardOptions = d0_2(113)
                val textStyle = T0.N_2((composer.k(theme) as O8.h_2).i.a, mc.d_2.z(16), null, 0L, 0, 0L, 16777212)
                val cursorBrush = q0.K_2((composer.k(theme) as O8.h_2).i.a)
                val decoration = f0.e_2.e(1716486481, M_2(state, 4), composer)
                // ((dirty shr 3) and 0x70) moves the onSearch slot from bits 7 to 9 to bits 4 to
                // 6, the slot of the field's second argument, so 256 becomes 32; 0x6000000 is
                // added as is.
                J.l_2.a(
                    state.a, onSearch, textModifier, false, textStyle, keyboardOptions, null, true, 0, 0, null, null,
                    cursorBrush, decoration, composer, ((dirty shr 3) and 0x70) or 0x6000000
                )
                val clearBoxModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.d_2.n(base), iconBoxSize
                )
                val clearBoxPolicy = B.r_2.d(center, false)
                val clearBoxKey = composer.P
                val clearBoxLocalMap = composer.m()
                val clearBoxMaterialized = j0.a_2.c(composer, clearBoxModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, clearBoxPolicy, setMeasurePolicy)
                X.b_2.y(composer, clearBoxLocalMap, setLocalMap)
                if (composer.O || composer.H() != clearBoxKey) {
                    A0.a_2.n(clearBoxKey, composer, clearBoxKey, setCompositeKey)
                }
                X.b_2.y(composer, clearBoxMaterialized, setModifier)
                // The clear box is emitted at iconBoxSize in either case; only the button inside
                // it depends on the text.
                if (!Eb.n_2.y0(state.a)) {
                    composer.U(-1447454188)
                    val clearButtonModifier = androidx.compose.foundation.layout.d_2.h(base, 20f)
                    // onClear is rebuilt only when the onSearch slot holds 256 or the stored value
                    // equals X.j_2.a, so an unchanged onSearch keeps the same callback object
                    // across recompositions.
                    val onSearchChanged = (dirty and 0x380) == 256
                    var onClear = composer.H()
                    if (onSearchChanged || onClear == X.j_2.a) {
                        onClear = I7.d_2(0, onSearch)
                        composer.f0(onClear)
                    }
                    V_2.d(onClear as oa.a_2, clearButtonModifier, false, null, I7.b_2.a, composer, 196656, 28)
                    composer.p(false)
                } else {
                    composer.U(-1446903535)
                    composer.p(false)
                }
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = I7.c_2(state, color, onSearch, changed, defaults, 1)
            }
        }

        /**
         * Runs the same walk as findFocusTargetNode but takes the first x0_2 it meets without
         * asking q0(), then builds a Q0.n_2 from that node's a, mergingEnabled, layoutNode and a
         * configuration. It never returns null: when no x0_2 is found, or the start node's d lacks
         * bit 8, found!! throws NullPointerException.
         */
        @JvmStatic
        fun findRootNodeOf(layoutNode: I0.I_2, mergingEnabled: Boolean): Q0.n_2 {
            var node: j0.r_2? = layoutNode.W.f as j0.r_2
            var found: j0.r_2? = null
            if ((node!!.d and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: j0.r_2? = node
                        var pending: Z.d_2? = null
                        while (current != null) {
                            // Any x0_2 ends the search here, so nodes that findFocusTargetNode
                            // would pass over are accepted.
                            if (current is x0_2) {
                                found = current
                                break@outer
                            }
                            if ((current.c and 8) != 0 && current is I0.m_2) {
                                var child: j0.r_2? = current.G
                                var matches = 0
                                while (child != null) {
                                    if ((child.c and 8) != 0) {
                                        if (++matches == 1) {
                                            current = child
                                        } else {
                                            val stack = pending ?: Z.d_2(arrayOfNulls<j0.r_2>(16))
                                            pending = stack
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.w
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            current = I0.f_2.f(pending)
                        }
                    }
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.w
                }
            }
            val outerNode = found!!.a
            // A null from layoutNode.x() is replaced by a new Q0.j_2, so the result always
            // receives a configuration object.
            val configuration = layoutNode.x() ?: Q0.j_2()
            return Q0.n_2(outerNode, mergingEnabled, layoutNode, configuration)
        }

        /**
         * Emits one row, arranged by B.m_2.a and aligned by j0.d_2.B, over a modifier that fills
         * with 1.0f and is padded by 16f and then 6f when compact or 8f otherwise, and invokes
         * content inside it with j0_2.a as first argument.
         */
        @JvmStatic
        fun ContentSection(compact: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.W(-430437307)
            var dirty = if ((changed and 6) == 0) (if (composer.h(compact)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val rowModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c(j0.p_2.b, 1.0f), 16f, if (compact) 6f else 8f
                )
                val centerVertically = j0.d_2.B
                // The content slot makes a round trip: (dirty shl 6) and 0x1c00 lifts bits 4 to 6
                // to bits 10 to 12, and (contentChanged shr 6) and 0x70 brings them back, so 32
                // becomes 2048 and then 32, and content receives 32 or 6 = 38. The 0x180 part
                // falls outside the 0x70 mask and is dropped.
                val contentChanged = ((dirty shl 6) and 0x1c00) or 0x180
                val rowPolicy = g0_2.a(B.m_2.a, centerVertically, composer, 48)
                val compositeKey = composer.P
                val localMap = composer.m()
                val materialized = j0.a_2.c(composer, rowModifier)
                val factory = I0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, rowPolicy, I0.i_2.e)
                X.b_2.y(composer, localMap, I0.i_2.d)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != compositeKey) {
                    A0.a_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                }
                X.b_2.y(composer, materialized, I0.i_2.c)
                content.invoke(j0_2.a, composer, ((contentChanged shr 6) and 0x70) or 6)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = N7.e_2(compact, content, changed, 0)
            }
        }

        /**
         * Same modifier as ContentSection, but with a box aligned to j0.d_2.a, and content invoked
         * with androidx.compose.foundation.layout.b_2.a and 54. Only compact is checked: bit 4,
         * which the skip test needs, can come only from the caller's changed, and without it the
         * body always runs.
         */
        @JvmStatic
        fun ContentColumn(compact: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.W(1391665902)
            val dirty = if ((changed and 6) == 0) (if (composer.h(compact)) 4 else 2) or changed else changed
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val boxModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c(j0.p_2.b, 1.0f), 16f, if (compact) 6f else 8f
                )
                val boxPolicy = B.r_2.d(j0.d_2.a, false)
                val compositeKey = composer.P
                val localMap = composer.m()
                val materialized = j0.a_2.c(composer, boxModifier)
                val factory = I0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.y(composer, boxPolicy, I0.i_2.e)
                X.b_2.y(composer, localMap, I0.i_2.d)
                val setCompositeKey = I0.i_2.f
                if (composer.O || composer.H() != compositeKey) {
                    A0.a_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                }
                X.b_2.y(composer, materialized, I0.i_2.c)
                content.invoke(androidx.compose.foundation.layout.b_2.a, composer, 54)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = N7.e_2(compact, content, changed, 1)
            }
        }

        /**
         * Draws one V_2.c divider padded by 12f through a_2.j in the theme's d color. It skips
         * only when changed is exactly 0 and composer.x() holds, so any nonzero changed makes it
         * draw. changed is the first parameter and composer the second.
         */
        @JvmStatic
        fun SectionDivider(changed: Int, composer: Composer) {
            composer.W(-1445097546)
            if (changed == 0 && composer.x()) {
                composer.N()
            } else {
                V_2.c(
                    androidx.compose.foundation.layout.a_2.j(j0.p_2.b, 12f, 0.0f, 2), 0.0f,
                    (composer.k(O8.j_2.a) as O8.h_2).d, composer, 6, 2
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.m_2(changed, 6)
            }
        }

        /**
         * Chooses between a SectionDivider, always called with changed 0, and a 6f spacer from
         * B.f_2.b; each branch sits between composer.U with its own key and composer.p(false).
         * changed comes first and showDivider last.
         */
        @JvmStatic
        fun ConditionalSpacer(changed: Int, composer: Composer, showDivider: Boolean) {
            composer.W(1961394097)
            val dirty = if ((changed and 6) == 0) (if (composer.h(showDivider)) 4 else 2) or changed else changed
            // (dirty and 3) == 2 means bit 0 clear and showDivider's slot at its smaller value 2.
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else if (showDivider) {
                composer.U(-1138433008)
                SectionDivider(0, composer)
                composer.p(false)
            } else {
                composer.U(-1138393607)
                B.f_2.b(composer, androidx.compose.foundation.layout.d_2.d(j0.p_2.b, 6f))
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = E7.a_2(showDivider, changed)
            }
        }

        /**
         * Renders an AnnotatedString through k0.m_2.b when isAutoSize is true, otherwise through
         * b1_2.c with mc.d_2.y(13.5) and mc.d_2.y(14.5). Bits of defaults mark arguments to
         * replace: 1 swaps modifier for j0.p_2.b, 4 textAlign for 6, 0x20 inlineContent for
         * aa.w_2.a and 0x40 autoSize for false. fontFamily and color have no default bits: the
         * branch that computes defaults always replaces them by X0.k_2.d and the theme's i.b, and
         * only the skip branch and the keep-arguments branch pass fontFamily through as given.
         */
        @JvmStatic
        fun TextWithStyle(
            modifier: androidx.compose.ui.Modifier?,
            text: AnnotatedString,
            textAlign: Int,
            fontFamily: X0.k_2?,
            color: Long,
            inlineContent: Map<*, *>?,
            autoSize: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var mod = modifier
            var align = textAlign
            var textColor = color
            var isAutoSize = autoSize
            composer.W(-1562830294)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.e(align)) 256 else 128)
            }
            // The fontFamily slot, bits 10 to 12, is forced to 0xc00 without a check, and the
            // color slot, bits 13 to 15, gains 0x2000 only when the caller left it empty; the
            // second assignment starts again from dirty but includes 0xc00 itself.
            var flags = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = dirty or 0x2c00
            }
            val inlineContentDefault = defaults and 0x20
            var content = inlineContent
            if (inlineContentDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.i(inlineContent)) 131072 else 65536)
            }
            val autoSizeDefault = defaults and 0x40
            if (autoSizeDefault != 0) {
                flags = flags or 0x180000
            } else if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.h(isAutoSize)) 1048576 else 524288)
            }
            val font: X0.k_2?
            if ((0x92493 and flags) == 599186 && composer.x()) {
                composer.N()
                font = fontFamily
            } else {
                composer.P()
                val resolved: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    // In both branches resolved loses the color slot (0xe000) and, when
                    // textAlign's default applies, its slot (0x380) before the slots are repacked
                    // for the text call.
                    resolved = (if ((defaults and 4) != 0) flags and 0x380.inv() else flags) and 0xe000.inv()
                    font = fontFamily
                } else {
                    mod = if (modifierDefault != 0) j0.p_2.b else mod
                    if ((defaults and 4) != 0) {
                        flags = flags and 0x380.inv()
                        align = 6
                    }
                    font = X0.k_2.d
                    textColor = (composer.k(O8.j_2.a) as O8.h_2).i.b
                    resolved = flags and 0xe000.inv()
                    if (inlineContentDefault != 0) {
                        content = aa.w_2.a
                    }
                    if (autoSizeDefault != 0) {
                        isAutoSize = false
                    }
                }
                composer.q()
                if (isAutoSize) {
                    composer.U(-831434608)
                    val lineHeight = mc.d_2.y(13.5)
                    val shifted = resolved shr 3
                    // The repacking places each slot where its value sits in this call: (shifted
                    // and 0xe) moves text from bits 4 to 6 to bits 1 to 3, (resolved shl 3) and
                    // 0x70 moves modifier to bits 4 to 6, (shifted and 0x380) moves font from bits
                    // 10 to 12 to bits 7 to 9, 0x6000 fills the line-height slot, and (resolved
                    // shl 9) and 0x70000 moves textAlign from bits 7 to 9 to bits 16 to 18.
                    k0.m_2.b(
                        text, mod, font, textColor, lineHeight, align, composer,
                        (shifted and 0x380) or ((shifted and 0xe) or 0x6000 or ((resolved shl 3) and 0x70)) or
                            ((resolved shl 9) and 0x70000)
                    )
                    composer.p(false)
                } else {
                    composer.U(-831196528)
                    val fontSize = mc.d_2.y(13.5)
                    val lineHeight = mc.d_2.y(14.5)
                    // inlineContent reaches only this branch; the auto-size call does not take it.
                    b1_2.c(
                        text, mod, textColor, fontSize, font, 0L, e1.k_2(align), lineHeight, 0, false, 0, 0, content,
                        null, null, composer,
                        ((resolved shr 3) and 0xe) or 0xc00 or ((resolved shl 3) and 0x70) or ((resolved shl 6) and 0x70000) or
                            ((resolved shl 21) and 0x70000000),
                        (resolved and 0x70000) or 6, 227792
                    )
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = N7.d_2(mod, text, align, font, textColor, content, isAutoSize, changed, defaults)
            }
        }

        /**
         * String counterpart of TextWithStyle without inlineContent, in which fontFamily and color
         * have default bits of their own, 8 and 0x10, so a passed font or color is kept unless its
         * bit is set. The other defaults match: j0.p_2.b under bit 1, textAlign 6 under 4,
         * X0.k_2.d, the theme's i.b, and autoSize false under 0x20. Text goes to k0.m_2.c when
         * isAutoSize is true and to b1_2.b at mc.d_2.y(13.5) otherwise.
         */
        @JvmStatic
        fun TextLabel(
            modifier: androidx.compose.ui.Modifier?,
            text: String,
            textAlign: Int,
            fontFamily: X0.k_2?,
            color: Long,
            autoSize: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var mod = modifier
            var align = textAlign
            var font = fontFamily
            var textColor = color
            var isAutoSize = autoSize
            composer.W(-1299433750)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.e(align)) 256 else 128)
            }
            val fontDefault = defaults and 8
            if (fontDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(font)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(textColor)) 16384 else 8192)
            }
            val autoSizeDefault = defaults and 0x20
            if (autoSizeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(isAutoSize)) 131072 else 65536)
            }
            // 0x12493 against 74898 (0x12492) covers bit 0 and the six slots from modifier to
            // autoSize.
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                // When the given arguments are kept, only the textAlign and color slots are
                // cleared, each only when its default bit is set.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                } else {
                    if (modifierDefault != 0) {
                        mod = j0.p_2.b
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                        align = 6
                    }
                    if (fontDefault != 0) {
                        font = X0.k_2.d
                    }
                    if ((defaults and 0x10) != 0) {
                        textColor = (composer.k(O8.j_2.a) as O8.h_2).i.b
                        dirty = dirty and 0xe000.inv()
                    }
                    if (autoSizeDefault != 0) {
                        isAutoSize = false
                    }
                }
                composer.q()
                if (isAutoSize) {
                    composer.U(-890311536)
                    val lineHeight = mc.d_2.y(13.5)
                    val shifted = dirty shr 3
                    // Same repacking as in TextWithStyle, plus (shifted and 0x1c00), which moves
                    // the color slot from bits 13 to 15 to bits 10 to 12, the position of
                    // textColor in this call.
                    k0.m_2.c(
                        text, mod, font, textColor, lineHeight, align, 0L, false, null, composer,
                        (shifted and 0x1c00) or ((shifted and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or (shifted and 0x380)) or
                            ((dirty shl 9) and 0x70000),
                        448
                    )
                    composer.p(false)
                } else {
                    composer.U(-890075843)
                    // Here (dirty shr 6) and 0x380 moves color from bits 13 to 15 to bits 7 to 9,
                    // (dirty shl 6) and 0x70000 moves font from bits 10 to 12 to bits 16 to 18,
                    // and (dirty shl 21) and 0x70000000 moves textAlign from bits 7 to 9 to bits
                    // 28 to 30, matching the third, sixth and tenth arguments; 0xc00 fills the
                    // font-size slot.
                    b1_2.b(
                        text, mod, textColor, mc.d_2.y(13.5), null, font, null, 0L, null, e1.k_2(align), 0L, 0, false, 0, 0,
                        null, composer,
                        ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x380) or
                            ((dirty shl 6) and 0x70000) or ((dirty shl 21) and 0x70000000),
                        0, 130512
                    )
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = N7.f_2(mod, text, align, font, textColor, isAutoSize, changed, defaults)
            }
        }

        /**
         * Builds a composable with f0.e_2.e from p0_2(selection, title, items, 5) and shows it
         * through ContentSection in non-compact mode with changed 54, which fills both of
         * ContentSection's slots (6 and 0x30) so it runs neither check. The checks fill title bits
         * 1 to 3, items 4 to 6 and selection 10 to 12; bit 7, which the skip test requires, can
         * come only from changed.
         */
        @JvmStatic
        fun OptionsList(title: String?, items: ImmutableList<*>, selection: ImmutableList<*>?, composer: Composer, changed: Int) {
            composer.W(-65251892)
            if ((((if (composer.g(title)) 4 else 2) or changed or (if (composer.g(items)) 32 else 16) or
                    (if (composer.g(selection)) 2048 else 1024)) and 0x493) == 1170 && composer.x()
            ) {
                composer.N()
            } else {
                ContentSection(false, f0.e_2.e(986178922, p0_2(selection, title, items, 5), composer), composer, 54)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.u_2(title, items, selection, changed, 5)
            }
        }

        /**
         * Draws text with b1_2.b at mc.d_2.z(13) in the theme's i.a color and font X0.k_2.v, with
         * e1.k_2(3) as alignment value, on a_2.f(alignElement, 0f, -1f, 1). Both slots are
         * recomputed from composer checks whatever changed holds; only the text slot, (dirty and
         * 0xe), is passed on, together with the fixed 0x30c00.
         */
        @JvmStatic
        fun AlignedLabel(text: String?, alignElement: HorizontalAlignElement, composer: Composer, changed: Int) {
            composer.W(-668573063)
            val dirty = changed or (if (composer.g(text)) 4 else 2) or (if (composer.g(alignElement)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val labelModifier = androidx.compose.foundation.layout.a_2.f(alignElement, 0.0f, -1f, 1)
                val fontSize = mc.d_2.z(13)
                b1_2.b(
                    text, labelModifier, (composer.k(O8.j_2.a) as O8.h_2).i.a, fontSize, null, X0.k_2.v, null, 0L, null,
                    e1.k_2(3), 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0x30c00, 0, 130512
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.k_2(changed, 25, alignElement, text)
            }
        }

        /**
         * Same shape as AlignedLabel but at mc.d_2.z(12), with the theme's i.c color, font
         * X0.k_2.d and 1f instead of -1f in a_2.f. A slot the caller already filled in changed is
         * kept rather than rechecked, which is what lets ComparisonRow hand it a shifted label
         * slot.
         */
        @JvmStatic
        fun AlignedValue(text: String?, alignElement: HorizontalAlignElement, composer: Composer, changed: Int) {
            composer.W(-218272561)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.g(text)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(alignElement)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val valueModifier = androidx.compose.foundation.layout.a_2.f(alignElement, 0.0f, 1f, 1)
                val fontSize = mc.d_2.z(12)
                b1_2.b(
                    text, valueModifier, (composer.k(O8.j_2.a) as O8.h_2).i.c, fontSize, null, X0.k_2.d, null, 0L, null,
                    e1.k_2(3), 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0x30c00, 0, 130512
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.t_2(text, changed, 6, alignElement)
            }
        }

        /**
         * Draws the E5.a_2.z() icon at size 7f on modifier, or on j0.p_2.b when defaults bit 1 is
         * set, tinted with the theme's j.l when remaining is true and j.m otherwise, with
         * "Remaining timeout" or "Used timeout" as content description. The remaining slot is
         * always rechecked; only the modifier slot honours changed or the default bit.
         */
        @JvmStatic
        fun TimeoutLabel(modifier: androidx.compose.ui.Modifier?, remaining: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var mod = modifier
            composer.W(1805548531)
            val modifierDefault = defaults and 1
            val dirty = (if (modifierDefault != 0) changed or 6
                else if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed
                else changed) or (if (composer.h(remaining)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                if (modifierDefault != 0) {
                    mod = j0.p_2.b
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.h(mod, 7f)
                val icon = E5.a_2.z()
                val tint: Long
                // Each tint branch calls composer.U with its own key, and the single
                // composer.p(false) below serves whichever branch ran.
                if (remaining) {
                    composer.U(-34641574)
                    tint = (composer.k(O8.j_2.a) as O8.h_2).j.l
                } else {
                    composer.U(-34640354)
                    tint = (composer.k(O8.j_2.a) as O8.h_2).j.m
                }
                composer.p(false)
                U.F_2.b(icon, if (remaining) "Remaining timeout" else "Used timeout", iconModifier, tint, composer, 0, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = e8.c_2(mod, remaining, changed, defaults)
            }
        }

        /**
         * Non-Class types fall back to toString and non-array classes to Class.name. For an array
         * class, Db.m_2.M builds a sequence seeded with the class and stepped with I_2.a; the name
         * of its last element, from Db.m_2.P, is followed by Eb.u_2.g0 applied to the count from
         * Db.m_2.J and "[]".
         */
        @JvmStatic
        fun typeName(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    val componentChain = Db.m_2.M(type, I_2.a)
                    return (Db.m_2.P(componentChain) as Class<*>).name + Eb.u_2.g0(Db.m_2.J(componentChain), "[]")
                }
                return type.name
            }
            return type.toString()
        }

        /**
         * useObjectType picks k5.a_2.w over k5.a_2.v for the class, and the type arguments decide
         * the rest. A non-array class with arguments becomes a parameterized type from
         * toParameterizedType. An array with a primitive component, or whose projection has no
         * variance or maps to 1, stays the plain class; for mappings 2 and 3 the element is
         * converted again with useObjectType false, and only a non-Class element such as a
         * parameterized List<String> yields a_2(elementType), so Array<String> keeps the array
         * class.
         */
        @JvmStatic
        fun toJavaType(kType: KType, useObjectType: Boolean): Type {
            // KTypeParameter classifiers become G_2 and KClass classifiers resolve to a Class. Any
            // other classifier throws UnsupportedOperationException.
            val classifier = kType.f()
            if (classifier is KTypeParameter) {
                return G_2(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $kType")
            }
            val jClass: Class<*> = if (useObjectType) k5.a_2.w(classifier) else k5.a_2.v(classifier)
            var type: Type = jClass
            val arguments = kType.e()
            if (!arguments.isEmpty()) {
                if (!jClass.isArray) {
                    return toParameterizedType(jClass, arguments)
                }
                if (!jClass.componentType.isPrimitive) {
                    // aa.n_2.M0 yielding null ends in IllegalArgumentException naming the type.
                    val projection = aa.n_2.M0(arguments) as KTypeProjection?
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kType")
                    val variance = projection.a
                    val mapping = if (variance == null) -1 else H_2.`$SwitchMap$va$C_2`[variance.ordinal]
                    if (mapping != -1 && mapping != 1) {
                        if (mapping != 2 && mapping != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        val elementType = toJavaType(projection.b!!, false)
                        if (elementType !is Class<*>) {
                            type = a_2(elementType)
                        }
                    }
                }
            }
            return type
        }

        /**
         * Bounds are inclusive on all four sides, with a and c as x limits and b and d as y
         * limits, so a point on an edge or corner counts as inside. Example: a = 0, b = 0, c = 10,
         * d = 10 contains (10, 0) but not (10.5, 0).
         */
        @JvmStatic
        fun containsPoint(rect: p0.b_2, x: Float, y: Float): Boolean {
            val left = rect.a
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        /**
         * Collects header data from the class's declared annotations into a Wa.f_2 whose eight
         * fields start cleared, then returns Ja.b_2(klass, header), or null when no header
         * results. Per annotation, the b() name of its class id picks an argument reader: Na.x_2.a
         * and Na.x_2.o each have one, and any other annotation can set the kind g through the
         * Wa.f_2.j table, but only while g is unset and Wa.f_2.i is false, so the first matching
         * annotation decides the kind.
         */
        @JvmStatic
        fun readKotlinMetadata(klass: Class<*>): Ja.b_2? {
            val visitor = Wa.f_2()
            visitor.a = null
            visitor.b = null
            visitor.c = 0
            visitor.d = null
            visitor.e = null
            visitor.f = null
            visitor.g = null
            visitor.h = null
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = k5.a_2.v(k5.a_2.u(annotation))
                val classId = Ka.c_2.a(annotationClass)
                val fqName = classId.b()
                val argumentVisitor: Va.k_2? = if (fqName == Na.x_2.a) {
                    Wa.d_2(visitor, 0)
                } else if (fqName == Na.x_2.o) {
                    S5.h_2(visitor, 8)
                } else if (!Wa.f_2.i && visitor.g == null) {
                    val kind = Wa.f_2.j[classId] as Wa.a_2?
                    if (kind != null) {
                        visitor.g = kind
                        Wa.d_2(visitor, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (argumentVisitor != null) {
                    // The chosen reader, when there is one, is handed the annotation instance and
                    // its class through r5.b_2.B to fill the visitor's fields.
                    r5.b_2.B(argumentVisitor, annotation, annotationClass)
                }
            }
            val currentVersion = bb.f_2.g
            val header: Wa.b_2? = run {
                // Without a kind in g or a value in a there is no header; bb.f_2 builds the
                // version from a together with whether bit 8 of c is set.
                if (visitor.g == null || visitor.a == null) {
                    return@run null
                }
                val version = bb.f_2(visitor.a, (visitor.c and 8) != 0)
                if (!version.b(currentVersion)) {
                    // Incompatible metadata keeps its data only as the incompatible copy.
                    visitor.f = visitor.d
                    visitor.d = null
                } else {
                    val kind = visitor.g
                    // Only a compatible version reaches this check: kinds CLASS, FILE_FACADE and
                    // MULTIFILE_CLASS_PART must carry d or no header is produced, while other
                    // kinds pass without it.
                    if ((kind == Wa.a_2.CLASS || kind == Wa.a_2.FILE_FACADE || kind == Wa.a_2.MULTIFILE_CLASS_PART) &&
                        visitor.d == null
                    ) {
                        return@run null
                    }
                }
                val strings = visitor.h
                if (strings != null) {
                    // The strings in h, when present, go to bb.a_2.a before the header is built.
                    bb.a_2.a(strings)
                }
                Wa.b_2(visitor.g, version, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
            }
            if (header == null) {
                return null
            }
            return Ja.b_2(klass, header)
        }

        /**
         * Splits arguments between a class and the classes enclosing it: the first
         * jClass.typeParameters.size entries belong to jClass and the rest, recursively, to its
         * declaring class. A top-level class gets a null owner, and a static nested class gets its
         * declaring class as a raw owner; both take every argument. Example: for inner
         * Outer<A>.Inner<B> the list [B, A] gives Inner's own argument B and an owner built from
         * Outer with [A].
         */
        @JvmStatic
        fun toParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): F_2 {
            val declaringClass = jClass.declaringClass
            if (declaringClass == null) {
                return F_2(jClass, null, arguments.map { toTypeArgument(it) })
            }
            // A static nested class cannot use the outer class's type parameters, so no argument
            // is left for the owner.
            if (Modifier.isStatic(jClass.modifiers)) {
                return F_2(jClass, declaringClass, arguments.map { toTypeArgument(it) })
            }
            val ownParameterCount = jClass.typeParameters.size
            val owner = toParameterizedType(declaringClass, arguments.subList(ownParameterCount, arguments.size))
            return F_2(jClass, owner, arguments.subList(0, ownParameterCount).map { toTypeArgument(it) })
        }

        /**
         * Returns null when either value is null or down lies below 1 or above range.b of
         * ua.d_2(1, 4, 1); otherwise the result is withOrdinalSuffix(down), then " & ", then
         * distance as plain digits.
         */
        @JvmStatic
        fun formatOrdinalPair(down: Int?, distance: Int?): String? {
            if (down != null && distance != null) {
                val range: ua.b_2 = ua.d_2(1, 4, 1)
                val value = down
                if (1 <= value && value <= range.b) {
                    return withOrdinalSuffix(down) + " & " + distance
                }
            }
            return null
        }

        /**
         * Before API 31 this reports 0 whatever the effect holds; from 31 on the value comes from
         * E1.d_2.b.
         */
        @JvmStatic
        fun getPullDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return E1.d_2.b(effect)
            }
            return 0.0f
        }

        /** withOrdinalSuffix under the name TeamViewModel calls it by. */
        @JvmStatic
        fun ordinal(value: Int): String = withOrdinalSuffix(value)

        /** AlignedLabel under the name app/settings/SwitchLambda.java calls it by. */
        @JvmStatic
        fun AlignedText(text: String?, alignElement: HorizontalAlignElement, composer: Composer, changed: Int) =
            AlignedLabel(text, alignElement, composer, changed)

        /** Logs message followed by value with the failure; the flag is the callers' and not used here. */
        @JvmStatic
        fun logWithValue(message: String, value: Any?, logger: Logger, error: Throwable, flag: Boolean) =
            logger.log(Level.SEVERE, message + value, error)

        /**
         * False both when getDraftPickDisplayName returns null and when Eb.n_2.y0 returns true for
         * the joined string.
         */
        @JvmStatic
        fun hasDisplayName(pick: DraftPick): Boolean {
            val displayName = getDraftPickDisplayName(pick)
            return !(displayName == null || Eb.n_2.y0(displayName))
        }
    }
}
