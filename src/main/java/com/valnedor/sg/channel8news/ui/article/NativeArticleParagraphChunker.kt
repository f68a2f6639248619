/*
 * Splits article HTML into HTML fragments whose text, as Jsoup reads it, stays within 3,000
 * characters. split keeps a short body whole and otherwise walks the top-level nodes; splitElement
 * keeps small elements whole and recurses into large ones, packChildChunks regroups the pieces
 * into copies of the parent tag, and splitText cuts long text, preferring whitespace breaks.
 */
package com.valnedor.sg.channel8news.ui.article

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import org.jsoup.select.Elements

/**
 * Splits article HTML into chunks whose text stays within MAX_TEXT_CHARACTERS_PER_CHUNK characters.
 */
object NativeArticleParagraphChunker {

    private const val MAX_TEXT_CHARACTERS_PER_CHUNK = 3_000
    private const val SIBLING_TEXT_SEPARATOR_LENGTH = 1
    private val WHITESPACE_CHARACTERS = charArrayOf(' ', '\n', '\t')

    fun split(body: String): List<String> {
        val root = Jsoup.parse(body).body()
        // A body within the limit comes back as the original string, not reserialised.
        if (root.text().length <= MAX_TEXT_CHARACTERS_PER_CHUNK) return listOf(body)

        val blocks = Elements(root.children())
        if (blocks.isEmpty()) return splitPlainText(body)

        // Bare top-level text is wrapped into paragraphs, as a body with no elements is.
        return root.childNodes().flatMap {
            when {
                it is Element -> splitElement(it)
                // Comments and blank text at the top level are dropped.
                it is TextNode && !it.isBlank -> splitPlainText(it.wholeText)
                else -> emptyList()
            }
        }
    }

    private fun splitElement(element: Element): List<String> {
        if (element.text().length <= MAX_TEXT_CHARACTERS_PER_CHUNK) return listOf(element.outerHtml())

        val childContent = element.childNodes().flatMap(::splitNode)
        if (childContent.isEmpty()) return splitTextOnlyElement(element)

        return packChildChunks(parent = element, childChunks = childContent)
    }

    private fun splitNode(node: Node): List<String> = when (node) {
        is Element -> splitElement(node)
        is TextNode -> splitText(node.wholeText).map(::escapeHtml)
        else -> listOf(node.outerHtml())
    }

    private fun packChildChunks(parent: Element, childChunks: List<String>): List<String> {
        val result = mutableListOf<String>()
        // Each chunk is a childless copy of the parent tag with its attributes, so splitting a
        // list still yields list fragments.
        var current = parent.clone().apply { empty() }
        var currentTextLength = 0

        childChunks.forEach { childHtml ->
            // Each child is counted with one separator character
            val childTextLength = Jsoup.parse(childHtml).body().text().length + SIBLING_TEXT_SEPARATOR_LENGTH
            val nextTextLength = currentTextLength + childTextLength
            // Example: children of 1,200 text characters count 1,201 each; two make 2,402, and a
            // third would reach 3,603, so the chunk is closed first. The first child of a chunk is
            // always added, even when it alone exceeds the limit.
            if (currentTextLength > 0 && nextTextLength > MAX_TEXT_CHARACTERS_PER_CHUNK) {
                result += current.outerHtml()
                current = parent.clone().apply { empty() }
                currentTextLength = 0
            }
            // Parsing with the parent as context lets children such as list items or table cells
            // parse as they would inside that tag.
            Parser.parseFragment(childHtml, parent, parent.baseUri()).toList().forEach { current.appendChild(it) }
            currentTextLength += childTextLength
        }

        if (current.childNodes().isNotEmpty()) result += current.outerHtml()
        return result
    }

    private fun splitTextOnlyElement(element: Element): List<String> = splitText(element.text()).map { chunkText ->
        element.clone().apply {
            empty()
            // element.text() flattens whitespace and inner markup, and the text setter escapes the
            // chunk.
            text(chunkText)
        }.outerHtml()
    }

    private fun splitPlainText(body: String): List<String> = splitText(body).map { chunkText ->
        "<p>${escapeHtml(chunkText)}</p>"
    }

    private fun splitText(text: String): List<String> {
        if (text.length <= MAX_TEXT_CHARACTERS_PER_CHUNK) return listOf(text)

        val result = mutableListOf<String>()
        var start = 0
        while (start < text.length) {
            var end = minOf(start + MAX_TEXT_CHARACTERS_PER_CHUNK, text.length)
            if (end < text.length) {
                // Prefer breaking after the last whitespace inside the chunk
                val splitAt = text.lastIndexOfAny(WHITESPACE_CHARACTERS, end - 1)
                // Example: 7,000 characters with no whitespace give chunks of 3,000, 3,000 and
                // 1,000; if the last space before index 3,000 is at 2,899, the first chunk ends
                // with it at 2,900.
                if (splitAt >= start) end = splitAt + 1
            }
            result += text.substring(start, end)
            start = end
        }
        return result
    }

    /**
     * & is replaced first so the entities added by the later replacements are not escaped again.
     */
    private fun escapeHtml(value: String): String = value
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
}
