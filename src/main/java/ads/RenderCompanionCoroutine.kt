/*
 * Turns the session's ordered companions into web markup and shows it in the container. The first
 * creative whose resource resolves supplies the page, checking the static URL first, then HTML,
 * then iframe. A static image is wrapped in a centering HTML page, HTML is used as is, and an
 * iframe URL is embedded at full size. The markup goes into a CompanionAd, which is rendered by an
 * installed WebRenderer or a new one, with CompanionRenderListener receiving events. With no
 * usable creative, the nimbus_endcard layout is inflated instead.
 */
package ads

import android.view.LayoutInflater

import com.sports.schedules.scores.baseball.mlb.R

import kotlinx.coroutines.CoroutineScope

import render.CompanionAd
import response.AdResponse

class RenderCompanionCoroutine(
    val session: AdSession,
    val container: CompanionView,
    val trackers: Map<String, List<String>>,
    val listener: CompanionCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This walks the same ordered list that AdSession built, so a static companion whose
        // bitmap decode failed is rendered here through an img tag.
        val html = (session.creatives as List<CompanionCreative>)
            .firstNotNullOfOrNull { creative ->
                val staticResource = creative.staticResource
                val url = staticResource?.url
                val markup = if (!url.isNullOrEmpty()) {
                    StaticCompanionResource(staticResource!!.url, staticResource.creativeType)
                } else {
                    val htmlResource = creative.htmlResource
                    if (!htmlResource.isNullOrEmpty()) {
                        HtmlCompanionResource(htmlResource)
                    } else {
                        val frame = creative.iFrameResource
                        if (!frame.isNullOrEmpty()) IFrameCompanionResource(frame) else null
                    }
                }
                when (markup) {
                    is StaticCompanionResource -> {
                        // The page hides overflow, centers the image with flexbox and scales it to
                        // full width with auto height, which keeps its aspect ratio.
                        var img =
                            """<img src="${markup.url}">"""
                        val link = creative.clickThrough
                        if (link != null) {
                            img = """<a href="$link">$img</a>"""
                        }
                        """
        <html>
          <head>
            <meta name="viewport" content="width=device-width,initial-scale=1.0,user-scalable=no">
            <style>
              html,body{overflow:hidden;margin:0;padding:0;height:100%;width:100%}
              div{width: 100%; height: 100%;display:flex;justify-content:center;align-items:center;}
              img{width:100%;height:auto}
            </style>
          </head>
          <body>
            <div>$img</div>
          </body>
        </html>
    """.trimIndent()
                    }

                    is HtmlCompanionResource -> markup.html
                    is IFrameCompanionResource -> """
            <!DOCTYPE html>
            <html>
                <head>
                    <style>
                        html, body {height: 100%;width: 100%;margin: 0;padding: 0;}
                        iframe { height: 100%; width: 100%; border: none;}
                    </style>
                </head>
                <body>
                <iframe src="${markup.url}"></iframe>
                </body>
            </html>
        """.trimIndent()

                    else -> null
                }
            }

        if (html != null) {
            val renderers = Renderer.installed
            // Each index below renderers.c is tried and the first WebRenderer found is reused; a
            // new one is created only when none matches.
            val renderer = (0 until renderers.c)
                .firstNotNullOfOrNull { renderers.i(it) as? WebRenderer }
                ?: WebRenderer()
            val ad = CompanionAd()
            ad.originalAd = session.ad as AdResponse
            ad.markup = html
            renderer.render(
                ad,
                container,
                false,
                CompanionRenderListener(session, trackers, listener)
            )
        } else {
            // The end card is attached to the container directly, since attachToRoot is true.
            LayoutInflater.from(container.context)
                .inflate(R.layout.nimbus_endcard, container, true)
        }
    }
}
