// Stand-in for an obfuscated SDK internal (not served), used only by debris: a postback payload, only as a type.
package postback;

public class Payload {
}
