package monetization

/** The ads' controller as the DI graph (ServiceFactory case 49) builds it. */
typealias AdController = com.selterex.app.ads.AdController
