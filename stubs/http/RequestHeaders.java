// Stand-in for an R8-renamed SDK internal of unknown origin (not served): request headers, only as a type.
package http;

public class RequestHeaders {
}
