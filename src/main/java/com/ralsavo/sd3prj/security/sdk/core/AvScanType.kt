/*
 * Maps threat categories to a numeric id, a display name and a severity from 0 (none) to 3 (high).
 * Two lookups in the companion turn an id or a display name back into an entry, and both fall back
 * to CLEAN when nothing matches.
 */
package com.ralsavo.sd3prj.security.sdk.core

// Severity levels. They sit outside the enum because its entries are built before its companion.
const val SCAN_TYPE_SEVERITY_NONE   = 0
const val SCAN_TYPE_SEVERITY_LOW    = 1
const val SCAN_TYPE_SEVERITY_MEDIUM = 2
const val SCAN_TYPE_SEVERITY_HIGH   = 3

enum class AvScanType(val id: Int, val displayName: String, val severity: Int) {

    CLEAN           (0,   "Clean App",      SCAN_TYPE_SEVERITY_NONE),
    SPYWARE         (1,   "Spyware",        SCAN_TYPE_SEVERITY_HIGH),
    REMOTE_CONTROL  (2,   "Remote Control", SCAN_TYPE_SEVERITY_HIGH),
    ADWARE          (4,   "Adware",         SCAN_TYPE_SEVERITY_LOW),
    VIRUS           (0x8, "Virus",          SCAN_TYPE_SEVERITY_HIGH),
    /**
     * TEST uses the same id as VIRUS. parse(0x8) scans in declaration order and returns the first
     * match, so it always yields VIRUS.
     */
    TEST            (0x8, "Test",           SCAN_TYPE_SEVERITY_LOW),
    WORM            (0x10,"Worm",           SCAN_TYPE_SEVERITY_HIGH),
    TROJAN          (0x20,"Trojan",         SCAN_TYPE_SEVERITY_HIGH),
    HACK_TOOL       (0x40,"Hacktool",       SCAN_TYPE_SEVERITY_HIGH),
    PUA             (0x80,"PUA",            SCAN_TYPE_SEVERITY_MEDIUM),
    /**
     * RISKWARE shares 0x80 with PUA, so parse(0x80) returns PUA.
     */
    RISKWARE        (0x80,"Riskware",       SCAN_TYPE_SEVERITY_MEDIUM),
    PORN            (0x100,"Porn",          SCAN_TYPE_SEVERITY_LOW),
    BACKDOOR        (0x200,"Backdoor",      SCAN_TYPE_SEVERITY_HIGH),
    EXPLOIT         (0x400,"Exploit",       SCAN_TYPE_SEVERITY_HIGH),
    UNSAFE_VERSION  (0x800,"Unsafe Version",SCAN_TYPE_SEVERITY_MEDIUM),
    WHITE           (0x1000,"White",        SCAN_TYPE_SEVERITY_NONE),
    FRAUD           (0x2000,"Fraud",        SCAN_TYPE_SEVERITY_HIGH),
    SUSPICIOUS      (0x20000000,"Suspicious", SCAN_TYPE_SEVERITY_MEDIUM),
    CIQ             (0x40000000,"CIQ",      SCAN_TYPE_SEVERITY_HIGH),

    ;

    companion object {

        /**
         * The match is exact and case-sensitive, so "spyware" finds nothing and yields CLEAN.
         */
        fun parse(displayName: String): AvScanType {
            for (it in values()) if (it.displayName == displayName) return it
            return CLEAN
        }

        /**
         * Ids look like bit flags, but the lookup needs the value to equal one entry's id. For
         * example, 3 (SPYWARE plus REMOTE_CONTROL) matches no entry and returns CLEAN.
         */
        fun parse(id: Int): AvScanType {
            for (it in values()) if (it.id == id) return it
            return CLEAN
        }

    }

}
