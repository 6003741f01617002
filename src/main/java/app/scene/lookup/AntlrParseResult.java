/*
 * Holds a parsed start-rule tree and evaluates it on demand, so one parse can be evaluated many
 * times with different ExpressionConverter instances.
 */
package app.scene.lookup;

import app.expression.ExpressionConverter;
import app.sdk.core.expression.ExpressionGrammarParser;

import com.calreren.sdk.jslite.JGOJSLiteVisitor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * ANTLR parse result
 */
public final class AntlrParseResult implements ExpressionParser.ParseResult {
    public final ExpressionGrammarParser.StartContext tree;

    public AntlrParseResult(ExpressionGrammarParser.StartContext tree) {
        this.tree = tree;
    }

    @Override
    public Object evaluate(@NotNull ExpressionConverter delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // A fresh visitor per call keeps no visitor state from one evaluation to the next; the
        // tree itself is only read.
        JGOJSLiteVisitor visitor = new JGOJSLiteVisitor(delegate);
        return visitor.visit(this.tree);
    }
}
