package app.clustering

import app.imagestore.ImageStoreFile

/** A group of similar images found by the DBSCAN pass (commons-math's Cluster of image files). */
typealias Cluster = org.apache.commons.math3.ml.clustering.Cluster<ImageStoreFile>
