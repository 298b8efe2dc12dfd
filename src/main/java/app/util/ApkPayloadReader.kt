package app.util

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reads an ID-value pair from the APK Signing Block (where v2 channel packers write the channel). */
object ApkPayloadReader {

    private const val EOCD_SIGNATURE = 0x06054b50
    private const val BLOCK_MAGIC = "APK Sig Block 42"

    /** The value stored under [id] as UTF-8 text; null when the APK has no such entry. */
    fun readPayload(apk: File, id: Int): String? {
        return try {
            RandomAccessFile(apk, "r").use { file ->
                val centralDirOffset = findCentralDirOffset(file) ?: return null
                // Block footer: uint64 size, then the 16-byte magic, right before the central directory.
                val footer = read(file, centralDirOffset - 24, 24)
                val magic = ByteArray(16).also { footer.position(8); footer.get(it) }
                if (String(magic, Charsets.US_ASCII) != BLOCK_MAGIC) return null
                val blockSize = footer.getLong(0)
                // The block opens with the same uint64 size; blockSize counts everything after it.
                val pairsStart = centralDirOffset - blockSize
                val pairs = read(file, pairsStart, (centralDirOffset - 24 - pairsStart).toInt())
                // Each pair is a uint64 length, a uint32 id, then the value. 12 bytes is the
                // smallest pair header.
                while (pairs.remaining() >= 12) {
                    val length = pairs.long
                    val pairId = pairs.int
                    // The length counts the 4-byte id, so the value is 4 bytes shorter.
                    val value = ByteArray((length - 4).toInt())
                    pairs.get(value)
                    if (pairId == id) return String(value, Charsets.UTF_8)
                }
                null
            }
        } catch (e: IOException) {
            // A file that cannot be read is reported as having no entry.
            null
        }
    }

    /** Offset of the central directory, read from the End of Central Directory record. */
    private fun findCentralDirOffset(file: RandomAccessFile): Long? {
        // The EOCD is 22 bytes plus a comment of at most 65535 bytes.
        val tailSize = minOf(file.length(), 22L + 0xffff).toInt()
        val tail = read(file, file.length() - tailSize, tailSize)
        // Scans backwards from the last place a 22-byte record fits, so the signature nearest the
        // end wins.
        for (i in tailSize - 22 downTo 0) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                // The central directory offset sits at byte 16 of the record as an unsigned 32-bit
                // value.
                return tail.getInt(i + 16).toLong() and 0xffffffffL
            }
        }
        return null
    }

    private fun read(file: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        file.seek(offset)
        file.readFully(bytes)
        // ZIP structures and the signing block are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
