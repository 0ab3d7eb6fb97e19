package entrypoint

/** The entry point that ScoresApplication and the startup initializers get through Hilt's EntryPoints. */
interface AppEntryPoint
