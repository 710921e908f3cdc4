/*
 * Steps model.progress toward 100 once per awaitTick and sets currentPackage to the package at
 * that share of the list.
 */
package app.diagnostics

class ScanProgressUpdater(private val model: AntivirusViewModel) {

    suspend fun run() {
        val currentPercent = model.progress.value ?: 0
        if (currentPercent >= 100) return

        model.awaitTick()

        while (true) {
            val increased = (model.progress.value ?: 0) + 1

            val elapsedBasedPercent = if (model.packages.isEmpty()) {
                100
            } else {
                (model.scannedCount * 100) / model.packages.size / 2
            }

            // When the parse-based figure is between 1 and the stepped value, it is used instead:
            // 200 packages with 100 scanned give 25, so progress at 30 becomes 25.
            val finalProgress =
                if (elapsedBasedPercent in 1 until increased) elapsedBasedPercent else increased

            val pkgIndex = (model.packages.size - 1) * finalProgress / 100
            val pkg = model.packages.getOrNull(pkgIndex)
            model.currentPackage = pkg?.packageName ?: ""

            model.progress.value = finalProgress

            if ((model.progress.value ?: 0) >= 100) return

            model.awaitTick()
        }
    }
}
