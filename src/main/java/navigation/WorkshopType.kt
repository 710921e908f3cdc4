package navigation

/**
 * The workshop screen's content, passed by name in its "workshopType" argument: image tools,
 * file categories, or antivirus scan modes.
 */
enum class WorkshopType {
    Images,
    Files,
    Antivirus
}
