package adapters

/**
 * Common supertype of the rows of the delegate-built lists (Home grid, network cards, profile,
 * settings, system monitor).
 */
interface ListItem
