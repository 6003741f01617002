/*
 * Supplies a pass-through implementation of every JsParseVisitor method, so a concrete visitor can
 * extend it and override only the node kinds it needs to evaluate. Each method hands the node to
 * the ANTLR visitChildren, which visits the children in order and folds their results through
 * aggregateResult. With the library defaults the starting value is null and each child's result
 * replaces the previous one, so a node that is not overridden yields its last child's result. T is
 * whatever a subclass produces per node, and no state is kept here.
 */
package app.expression;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * {@code BaseExpressionVisitor<T>} — default visitor for the expression parse tree.
 * Each {@code visit...Node} method visits the node's children.
 */
public class BaseExpressionVisitor<T>
    extends AbstractParseTreeVisitor<T>
    implements JsParseVisitor<T> {

  /**
   * Overriding any one of these methods stops the walk at that node unless the override calls
   * visitChildren or visits the children itself, so nodes nested beneath it are then never
   * reached.
   */
  @Override
  public T visitExpressionNode(SceneDependencyAnalyzer.ExpressionContext ctx) {
    // Terminal tokens among the children go to visitTerminal, which by default also returns
    // defaultResult, so leaf-like nodes yield null unless some method is overridden.
    return visitChildren(ctx);
  }

  @Override
  public T visitStatementNode(SceneDependencyAnalyzer.StatementContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitPrimaryNode(SceneDependencyAnalyzer.PrimaryContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitOperatorNode(SceneDependencyAnalyzer.OperatorContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitFunctionCallNode(SceneDependencyAnalyzer.FunctionCallContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitMultiplicativeNode(SceneDependencyAnalyzer.MultiplicativeContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitIndexAccessNode(SceneDependencyAnalyzer.IndexAccessContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitUnaryNode(SceneDependencyAnalyzer.UnaryContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitMemberAccessNode(SceneDependencyAnalyzer.MemberAccessContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitSequenceNode(SceneDependencyAnalyzer.SequenceContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitLiteralNode(SceneDependencyAnalyzer.LiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitObjectLiteralNode(SceneDependencyAnalyzer.ObjectLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitNullLiteralNode(SceneDependencyAnalyzer.NullLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitLogicalAndNode(SceneDependencyAnalyzer.LogicalAndContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitNumberLiteralNode(SceneDependencyAnalyzer.NumberLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitParenthesizedNode(SceneDependencyAnalyzer.ParenthesizedContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitAdditiveNode(SceneDependencyAnalyzer.AdditiveContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitStringLiteralNode(SceneDependencyAnalyzer.StringLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitArgumentsNode(SceneDependencyAnalyzer.ArgumentsContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitRelationalNode(SceneDependencyAnalyzer.RelationalContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitLogicalOrNode(SceneDependencyAnalyzer.LogicalOrContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitIdentifierNode(SceneDependencyAnalyzer.IdentifierContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitArrayLiteralNode(SceneDependencyAnalyzer.ArrayLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitTernaryNode(SceneDependencyAnalyzer.TernaryContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitAssignmentNode(SceneDependencyAnalyzer.AssignmentContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitBooleanLiteralNode(SceneDependencyAnalyzer.BooleanLiteralContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitPropertyNode(SceneDependencyAnalyzer.PropertyContext ctx) {
    return visitChildren(ctx);
  }

  /**
   * Subclasses can also override shouldVisitNextChild to stop visitChildren early, and that
   * applies to every method here.
   */
  @Override
  public T visitEqualityNode(SceneDependencyAnalyzer.EqualityContext ctx) {
    return visitChildren(ctx);
  }
}
