// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): a shared flow slot, only as a type.
package channels;

public class PendingSlot {
}
