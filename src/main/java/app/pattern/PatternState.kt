package app.pattern

/**
 * Stages of creating a lock pattern, in the order the status texts are picked by ordinal:
 * nothing drawn yet, first entry done, the two entries differed, both entries matched.
 */
enum class PatternState {
    INITIAL,
    FIRST_COMPLETED,
    ERROR,
    SECOND_COMPLETED
}
