package app.selection

interface SelectionItem

/** What an action targets: a game or a team. */
interface TargetId {
    /** A team, the target of a team screen's actions. */
    object Team : TargetId
}
