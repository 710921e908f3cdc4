// Stand-in for the Smaato SDK (not served): the dependency-injection registry, only as a type.
package com.smaato.sdk.core.di;

public class DiRegistry {
}
