package d4

/** An interface that ScoresApplication implements; it declares nothing that the app calls. */
interface a_2
