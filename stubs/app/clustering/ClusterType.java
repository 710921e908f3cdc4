// Stand-in for commons-math3 DBSCANClusterer.PointStatus (private in the library).
package app.clustering;

public enum ClusterType {
    NOISE,
    PART_OF_CLUSTER
}
