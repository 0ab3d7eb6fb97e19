/*
 * Function object that, on each call, gets the text_highlight color using the outer view model's
 * app context.
 */
package com.selterex.app.widget

import com.sports.schedules.scores.baseball.mlb.R
import m1.h_2

private class HighlightColorProvider(
    private val outer: WidgetViewModel,
) : () -> Int {

    override fun invoke(): Int {
        return h_2.getColor(outer.app.context, R.color.text_highlight)
    }
}
