package Y4

/** A library type that Helpers' accepts takes, under its minified name; Helpers' copy of the member is all that uses it. */
interface m0_2
