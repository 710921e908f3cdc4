/*
 * Runs antivirus scans of installed packages and files through one shared engine. parse turns a
 * package, file or document entry into an AvScanFile. startScan sends a list of them to a scanner
 * in batches of ten and gathers every result into one list. The expected file count, the result
 * list and the cancel flag together decide whether a scan has finished, so a new scan starts only
 * after the previous one ends or is stopped.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.content.Context
import android.content.pm.PackageInfo
import com.ralsavo.sd3prj.security.sdk.util.CommonUtil
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AvScanEngine private constructor(context: Context, clientId: String, clientSecret: String) {
    companion object {
        @Volatile
        private var INSTANCE: AvScanEngine? = null

        /**
         * The first call builds the engine, and later calls return that same engine and ignore
         * their arguments. The second null check inside the lock stops two threads that both saw
         * null from building two engines.
         */
        fun getInstance(context: Context, clientId: String, clientSecret: String): AvScanEngine {

            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AvScanEngine(context,clientId,clientSecret).also { INSTANCE = it }
            }
        }
    }
    /**
     * Volatile so a stopScan call on one thread is seen by the scanning loop running on the IO
     * dispatcher.
     */
    @Volatile
    private var isCancelled: Boolean = false
    /**
     * Holds the results of the current scan only, because startScan clears it before each new
     * scan.
     */
    private val avScanResultTotalList = arrayListOf<AvScanResult>()

    private val defaultScanner: AvScanner =  AvScannerCloud(
        clientId = clientId,
        clientSecret = clientSecret,
        deviceSSN = CommonUtil.getDeviceSSN(context)
    )

    var customScanner: AvScanner? = null
    fun isScanFinish(): Boolean {
        // Starts true because both counts are 0, so the first startScan runs. It stays false while
        // a scan runs, unless stopped; a scan that ends with fewer results than files still ends.
        return this.avScanResultTotalList.size == avScanFileSize || isCancelled
    }
    var enableCustomScanner = false

    private val avScanFileFactory: AvScanFileFactory = AvScanFileFactory.getInstance(context)
    /**
     * Returns the very list that scans append to rather than a copy, so its contents change while
     * a scan runs.
     */
    val avScanResult: List<AvScanResult> get() = this.avScanResultTotalList

    /**
     * The custom scanner is used only when it is both enabled and set, and otherwise the cloud
     * scanner built at construction is used.
     */
    private fun getScanner(): AvScanner{
        return if(enableCustomScanner && customScanner != null){
            customScanner!!
        }else{
            defaultScanner
        }
    }

    /**
     * Number of results the running scan expects, which isScanFinish compares against the result
     * count.
     */
    private var avScanFileSize = 0

    /**
     * Types other than PackageInfo, File and DocumentFile yield null.
     */
    suspend fun parse(context: Context, any: Any): AvScanFile?{
        return withContext(Dispatchers.IO){
            when (any) {
                is PackageInfo -> {
                    return@withContext this@AvScanEngine.avScanFileFactory.parse(
                        context,
                        any
                    )
                }
                is File -> {
                    return@withContext this@AvScanEngine.avScanFileFactory.parse(context, any)
                }
                is DocumentFile -> {
                    return@withContext this@AvScanEngine.avScanFileFactory.parse(context, any)
                }
                else -> null
            }
        }
    }

    suspend fun startScan(list: List<AvScanFile>, updateView: ((List<AvScanResult>) -> Unit)?) {
        // A call made while another scan is still running does nothing and returns at once.
        if (isScanFinish()) {
            this.isCancelled = false
            avScanFileSize = list.size
            this.avScanResultTotalList.clear()
            avScanFileFactory.commit()
            try {
                onScanning(list, updateView)
            } finally {
                // Setting the expected count to the number of results gathered makes isScanFinish
                // true even when scanning threw or was stopped early, so the next startScan can
                // run.
                avScanFileSize = this.avScanResultTotalList.size
            }
        }
    }

    private suspend fun onScanning(list: List<AvScanFile>, updateView: ((List<AvScanResult>) -> Unit)?) {
        withContext(Dispatchers.IO) {
            val array = arrayListOf<AvScanFile>()

            var count = 0
            // The scanner is picked once per scan, so changing enableCustomScanner during a scan
            // only affects the next one.
            val scanner = getScanner()
            // Files are scanned in batches of 10; every batch continues from the same iterator
            val iterator = list.iterator()
            // This loop only fills the first batch. Once it holds ten files, the inner loop takes
            // over and this loop is left. With fewer than ten files it ends by itself, and the
            // tail step below scans them.
            for (r in iterator) {
                if(isCancelled) return@withContext
                array.add(r)
                count++
                if(count == 10){
                    while (true){
                        // updateView receives only this batch's results, not the running total.
                        val scanResultList = scanner.scan(array)
                        this@AvScanEngine.avScanResultTotalList.addAll(scanResultList)
                        array.clear()

                        count = 0
                        updateView?.let {
                            withContext(Dispatchers.Main){
                                updateView.invoke(scanResultList)
                            }
                        }
                        var isFinish = true
                        // Refills from where the shared iterator stopped. For 23 files, two
                        // batches of 10 are scanned here and the last 3 are left to the tail step.
                        // For 20 files, count ends at 0, so the tail step is skipped.
                        for (r2 in iterator) {
                            // Cancellation is checked only between files, so a scan call already
                            // in progress completes and its results are kept.
                            if(isCancelled) return@withContext
                            array.add(r2)
                            count++
                            if(count == 10){
                                isFinish = false
                                break
                            }
                        }
                        if(isFinish)  break
                    }
                    break
                }
            }
            if(count > 0 && !isCancelled){
                val scanResultList = scanner.scan(array)
                this@AvScanEngine.avScanResultTotalList.addAll(scanResultList)
                updateView?.let {
                    withContext(Dispatchers.Main){
                        updateView.invoke(scanResultList)
                    }
                }
            }

        }
    }

    /**
     * Only sets the flag. The loop notices it before adding the next file, and the next startScan
     * clears it.
     */
    fun stopScan() {
        this.isCancelled = true
    }
}
