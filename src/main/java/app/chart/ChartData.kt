package app.chart

import app.network.NetworkConsumption

/** The samples behind the data-usage chart: one consumption per day, oldest first. */
class ChartData {
    var entries: ArrayList<NetworkConsumption> = ArrayList()
}
