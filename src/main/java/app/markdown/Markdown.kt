package app.markdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.findChildOfType
import org.intellij.markdown.ast.getTextInNode

/**
 * Appends [node], a node of the Markdown tree parsed from [text], as styled text: bold, italic and
 * inline links take their style without their marks; everything else is appended as written.
 * [depth] is the node's depth in the tree.
 */
fun AnnotatedString.Builder.appendMarkdown(text: String, node: ASTNode, depth: Int) {
    when (node.type) {
        MarkdownElementTypes.STRONG ->
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendChildren(text, node, depth, 2) }
        MarkdownElementTypes.EMPH ->
            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendChildren(text, node, depth, 1) }
        MarkdownElementTypes.INLINE_LINK -> {
            val label = node.findChildOfType(MarkdownElementTypes.LINK_TEXT)
            val url = node.findChildOfType(MarkdownElementTypes.LINK_DESTINATION)?.getTextInNode(text)?.toString()
            if (label == null || url == null) {
                append(node.getTextInNode(text).toString())
            } else {
                withLink(LinkAnnotation.Url(url)) { appendChildren(text, label, depth, 1) }
            }
        }
        else -> if (node.children.isEmpty()) {
            append(node.getTextInNode(text).toString())
        } else {
            appendChildren(text, node, depth, 0)
        }
    }
}

/** The node's children less [marks] at each end (the ** of bold, the [ ] of a link's text). */
private fun AnnotatedString.Builder.appendChildren(text: String, node: ASTNode, depth: Int, marks: Int) {
    val children = node.children
    for (child in children.subList(marks, (children.size - marks).coerceAtLeast(marks))) {
        appendMarkdown(text, child, depth + 1)
    }
}
