package app.adconfig

import app.sync.AdRepository
import com.selterex.domain.model.ads.AdConfiguration

/** The ad configuration the server sent last, or the default one. */
fun AdRepository.currentAdConfiguration(): AdConfiguration = configWrapper.value
