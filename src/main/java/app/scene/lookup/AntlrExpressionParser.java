/*
 * Parses expression strings with ANTLR-generated code: the input flows through ExpressionLexer
 * into a CommonTokenStream and ExpressionGrammarParser, whose start rule yields the tree wrapped
 * in an AntlrParseResult. One SyntaxErrorListener replaces the default listeners on both lexer and
 * parser. Any lexing or syntax error therefore aborts the parse with ParseCancellationException
 * instead of being printed and recovered from.
 */
package app.scene.lookup;

import app.sdk.core.expression.ExpressionGrammarParser;
import app.sdk.core.expression.ExpressionLexer;

import kotlin.jvm.internal.Intrinsics;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.jetbrains.annotations.NotNull;

/**
 * [ExpressionParser] implementation that's based on ANTLR
 */
public final class AntlrExpressionParser implements ExpressionParser {
    /**
     * A simple implementation of [BaseErrorListener] that translates syntax errors to
     * [ParseCancellationException]
     */
    public static final class SyntaxErrorListener extends BaseErrorListener {
        @Override
        public void syntaxError(
                Recognizer<?, ?> recognizer,
                Object offendingSymbol,
                int line,
                int charPositionInLine,
                String msg,
                RecognitionException e
        ) {
            throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg);
        }
    }

    @NotNull
    @Override
    public ParseResult parse(@NotNull String expression) {
        // A null expression throws before any lexing starts.
        Intrinsics.checkNotNullParameter(expression, "expression");

        final Lexer lexer;
        final CommonTokenStream tokens;
        final ExpressionGrammarParser parser;
        final ExpressionGrammarParser.StartContext tree;
        final SyntaxErrorListener errorListener;

        errorListener = new SyntaxErrorListener();
        final CharStream inputCharStream = new ANTLRInputStream(expression);
        lexer = new ExpressionLexer(inputCharStream);

        // ANTLR's default console listener would only print errors and let recovery continue;
        // removing it makes the thrown exception the sole outcome.
        lexer.removeErrorListeners();
        lexer.addErrorListener(errorListener);
        tokens = new CommonTokenStream(lexer);
        parser = new ExpressionGrammarParser(tokens);
        final ParserATNSimulator interpreter = parser.getInterpreter();
        Intrinsics.checkNotNullExpressionValue(interpreter, "parser.interpreter");
        // SLL prediction is faster than full LL but can report a syntax error on some input that
        // full LL would accept; with the throwing listener, such input fails here without a second
        // LL pass.
        interpreter.setPredictionMode(PredictionMode.SLL);
        // Same swap as on the lexer, so parser errors also throw.
        parser.removeErrorListeners();
        parser.addErrorListener(errorListener);

        // The generated start rule matches an optional expression and then EOF, so an empty token
        // stream still yields a start context, and trailing tokens raise a syntax error through
        // the listener.
        tree = parser.start();

        return new AntlrParseResult(tree);
    }
}
