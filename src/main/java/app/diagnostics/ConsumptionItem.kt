package app.diagnostics

import app.network.NetworkConsumption

/** One day of mobile-data use: its date label ("dd.MM") and the bytes sent and received. */
class ConsumptionItem(val label: String, val usage: NetworkConsumption)
