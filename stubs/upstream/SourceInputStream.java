// Stand-in for media3's DataSourceInputStream, renamed (media3-datasource is not on this build's class path): only as a type.
package upstream;

public class SourceInputStream {
}
