// Stand-in for a renamed DivKit internal (not served): the parsing environment.
package environment;

public interface ParsingEnvironment {
    String getVersion();
}
