// Stand-in for an OkHttp internal (not served under this name), used only by debris: a holder of a certificate source.
package app.connection;

public class CertHolder {
    public Source certificateSource;

    public static class Source {
        public java.util.List<Object> certificates() {
            return java.util.Collections.emptyList();
        }
    }
}
