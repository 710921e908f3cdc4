// Stand-in for an R8-renamed SDK internal of unknown origin (not served): an event without data.
package events;

public class EmptyEvent {
}
