package app.selection

interface SelectionItem

/** What an action targets: a game or a team. */
interface TargetId
