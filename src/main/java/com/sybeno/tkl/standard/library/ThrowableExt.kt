/*
 * Renders a throwable as "thread - exception:stack trace", with common package and class names
 * abbreviated to shorten log text.
 */
package com.sybeno.tkl.standard.library

import java.io.ByteArrayOutputStream
import java.io.PrintWriter

@JvmOverloads
fun Throwable.formatShortened(threadName: String? = Thread.currentThread().name): String {
    val stringWriter = ByteArrayOutputStream()
    val writer = PrintWriter(stringWriter)
    printStackTrace(writer)
    // Closing flushes the PrintWriter; without it, buffered trace text could be missing from the
    // byte stream.
    writer.close()
    val stackTrace = stringWriter.toString()
    val shortenedStack = stackTrace.shortenPackagesAndClasses()
    return buildString {
        // A null thread name prints as <unknown>.
        append(threadName ?: "<unknown>")
        append(" - ")
        // printStackTrace output already begins with the throwable's toString line, so that text
        // appears twice, e.g. "main - j.NPE:j.NPE" followed by the abbreviated frames.
        append("${toString().shortenPackagesAndClasses()}:$shortenedStack")
    }
}

/**
 * Order matters: longer prefixes go first, so com.sybeno.tkl.standard.library becomes cstsl, not
 * cst.standard.library.
 */
@Suppress("SpellCheckingInspection")
private fun String.shortenPackagesAndClasses() = this
        .replace("com.sybeno.tkl.standard.library", "cstsl")
        .replace("com.sybeno.tkl", "cst")
        .replace("java.lang.NullPointerException", "j.NPE")
        .replace("java.net.UnknownHostException", "j.n.UHE")
        .replace("com.badlogic.gdx.pay", "blgdxp")
        .replace("com.badlogic.gdx", "blgdx")
        .replace("java.lang.Exception", "jlE")
        .replace(" java.lang.InterruptedException", "j.INTE")
