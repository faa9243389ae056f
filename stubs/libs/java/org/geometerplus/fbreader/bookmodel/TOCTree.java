// Stand-in for the FBReader engine (not the real engine): the table of contents, a root whose children are the chapters (node i = chapter i, paragraph i).
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

public class TOCTree {
    public static class Reference {
        public int ParagraphIndex;
    }

    private final String text;
    private Reference reference;
    private final List<TOCTree> nodes;

    /** The root: node 0 is itself, nodes 1..n the chapter titles. */
    public TOCTree(List<String> titles) {
        text = null;
        nodes = new ArrayList<>();
        nodes.add(this);
        for (int i = 0; i < titles.size(); i++) {
            TOCTree t = new TOCTree(titles.get(i), i + 1);
            nodes.add(t);
        }
    }

    private TOCTree(String text, int paragraph) {
        this.text = text;
        this.nodes = null;
        reference = new Reference();
        reference.ParagraphIndex = paragraph;
    }

    public TOCTree getTreeByParagraphNumber(int paragraphNumber) {
        return nodes == null || paragraphNumber < 0 || paragraphNumber >= nodes.size() ? null : nodes.get(paragraphNumber);
    }

    public int getSize() { return nodes == null ? 1 : nodes.size(); }

    public Reference getReference() { return reference; }

    public void setReference(Object model, int paragraphIndex) {
        if (reference != null) reference.ParagraphIndex = paragraphIndex;
    }

    public String getText() { return text; }
}
