/*
 * Declares one visit method per expression parse-tree node kind, covering the same node kinds as
 * JsParseListener; each returns a T of the implementor's choosing, and BaseExpressionVisitor
 * supplies defaults that just walk the children.
 */
package app.expression;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * {@code JsParseVisitor<T>} — generic visitor for the expression parse tree, with one
 * method per rule context.
 */
public interface JsParseVisitor<T> extends ParseTreeVisitor<T> {
  /**
   * ANTLR contexts dispatch here through their accept method, so a visitor is started by calling
   * visit on a tree root rather than by calling these methods directly.
   */
  T visitFunctionCallNode(SceneDependencyAnalyzer.FunctionCallContext ctx);
  T visitMultiplicativeNode(SceneDependencyAnalyzer.MultiplicativeContext ctx);
  T visitIndexAccessNode(SceneDependencyAnalyzer.IndexAccessContext ctx);
  T visitUnaryNode(SceneDependencyAnalyzer.UnaryContext ctx);
  T visitMemberAccessNode(SceneDependencyAnalyzer.MemberAccessContext ctx);
  T visitSequenceNode(SceneDependencyAnalyzer.SequenceContext ctx);
  T visitLiteralNode(SceneDependencyAnalyzer.LiteralContext ctx);
  T visitObjectLiteralNode(SceneDependencyAnalyzer.ObjectLiteralContext ctx);
  T visitNullLiteralNode(SceneDependencyAnalyzer.NullLiteralContext ctx);
  T visitLogicalAndNode(SceneDependencyAnalyzer.LogicalAndContext ctx);
  T visitNumberLiteralNode(SceneDependencyAnalyzer.NumberLiteralContext ctx);
  T visitParenthesizedNode(SceneDependencyAnalyzer.ParenthesizedContext ctx);
  T visitAdditiveNode(SceneDependencyAnalyzer.AdditiveContext ctx);
  T visitStringLiteralNode(SceneDependencyAnalyzer.StringLiteralContext ctx);
  T visitArgumentsNode(SceneDependencyAnalyzer.ArgumentsContext ctx);
  T visitRelationalNode(SceneDependencyAnalyzer.RelationalContext ctx);
  T visitLogicalOrNode(SceneDependencyAnalyzer.LogicalOrContext ctx);
  T visitIdentifierNode(SceneDependencyAnalyzer.IdentifierContext ctx);
  T visitArrayLiteralNode(SceneDependencyAnalyzer.ArrayLiteralContext ctx);
  T visitTernaryNode(SceneDependencyAnalyzer.TernaryContext ctx);
  T visitAssignmentNode(SceneDependencyAnalyzer.AssignmentContext ctx);
  T visitBooleanLiteralNode(SceneDependencyAnalyzer.BooleanLiteralContext ctx);
  /**
   * Every method here is abstract, so a direct implementor, unlike a subclass of
   * BaseExpressionVisitor, must implement all of them.
   */
  T visitExpressionNode(SceneDependencyAnalyzer.ExpressionContext ctx);
  T visitStatementNode(SceneDependencyAnalyzer.StatementContext ctx);
  T visitPrimaryNode(SceneDependencyAnalyzer.PrimaryContext ctx);
  T visitOperatorNode(SceneDependencyAnalyzer.OperatorContext ctx);
  T visitPropertyNode(SceneDependencyAnalyzer.PropertyContext ctx);
  /**
   * The order of declarations carries no meaning; adding a node kind needs a method here and an
   * override in BaseExpressionVisitor.
   */
  T visitEqualityNode(SceneDependencyAnalyzer.EqualityContext ctx);
}
