package app.pattern

/**
 * The stage the create-pattern screen is in, as posted to its observers.
 */
data class PatternEvent(val stage: PatternState)
