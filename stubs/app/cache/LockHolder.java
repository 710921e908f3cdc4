// Stand-in for an obfuscated SDK internal (not served), used only by debris: an object whose monitor guards an I/O error report.
package app.cache;

public class LockHolder {
}
