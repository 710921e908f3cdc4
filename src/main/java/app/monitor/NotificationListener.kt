package app.monitor

/**
 * What the notification listener service reports to while bound: the host activity
 * (MainActivity), whose settings view model receives the notification lists.
 */
interface NotificationListener
