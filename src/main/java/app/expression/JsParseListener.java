/*
 * Declares the callbacks a tree walker, such as ANTLR's ParseTreeWalker, fires while traversing
 * the expression parse tree. For each node kind there is an enter method, invoked before that
 * node's children are walked, and an exit method, invoked after. Unlike the visitor, a listener
 * returns nothing and cannot skip subtrees, so any result must live in the implementor's own
 * state, such as a stack pushed on exit. Implementors must also provide the four ParseTreeListener
 * methods for terminals, error nodes and the every-rule hooks.
 */
package app.expression;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * {@code JsParseListener} — listener for the expression parse tree, with an enter and an
 * exit callback for each rule context.
 */
public interface JsParseListener extends ParseTreeListener {
  /**
   * The declarations follow no particular order, and every context here has both an enter and an
   * exit method, so adding a node kind means adding both and implementing them in every listener.
   */
  void exitMemberAccessNode(SceneDependencyAnalyzer.MemberAccessContext ctx);
  void exitIndexAccessNode(SceneDependencyAnalyzer.IndexAccessContext ctx);
  void exitFunctionCallNode(SceneDependencyAnalyzer.FunctionCallContext ctx);
  void exitLiteralNode(SceneDependencyAnalyzer.LiteralContext ctx);
  void exitStatementNode(SceneDependencyAnalyzer.StatementContext ctx);
  /**
   * Enter callbacks see a node before any descendant has been walked, so only the node's own
   * tokens and structure are available, not values computed below it.
   */
  void enterMultiplicativeNode(SceneDependencyAnalyzer.MultiplicativeContext ctx);
  void exitStringLiteralNode(SceneDependencyAnalyzer.StringLiteralContext ctx);
  void exitNullLiteralNode(SceneDependencyAnalyzer.NullLiteralContext ctx);
  void enterPropertyNode(SceneDependencyAnalyzer.PropertyContext ctx);
  void exitAssignmentNode(SceneDependencyAnalyzer.AssignmentContext ctx);
  void exitPropertyNode(SceneDependencyAnalyzer.PropertyContext ctx);
  void exitMultiplicativeNode(SceneDependencyAnalyzer.MultiplicativeContext ctx);
  void enterAdditiveNode(SceneDependencyAnalyzer.AdditiveContext ctx);
  void exitArgumentsNode(SceneDependencyAnalyzer.ArgumentsContext ctx);
  void exitObjectLiteralNode(SceneDependencyAnalyzer.ObjectLiteralContext ctx);
  void exitOperatorNode(SceneDependencyAnalyzer.OperatorContext ctx);
  void enterEqualityNode(SceneDependencyAnalyzer.EqualityContext ctx);
  void exitTernaryNode(SceneDependencyAnalyzer.TernaryContext ctx);
  void exitParenthesizedNode(SceneDependencyAnalyzer.ParenthesizedContext ctx);
  void exitAdditiveNode(SceneDependencyAnalyzer.AdditiveContext ctx);
  void exitNumberLiteralNode(SceneDependencyAnalyzer.NumberLiteralContext ctx);
  void exitEqualityNode(SceneDependencyAnalyzer.EqualityContext ctx);
  /**
   * For nested expressions the exits come innermost first, so by the time an outer expression
   * exits, every inner node has already fired its exit.
   */
  void exitExpressionNode(SceneDependencyAnalyzer.ExpressionContext ctx);
  void exitSequenceNode(SceneDependencyAnalyzer.SequenceContext ctx);
  void exitArrayLiteralNode(SceneDependencyAnalyzer.ArrayLiteralContext ctx);
  void exitRelationalNode(SceneDependencyAnalyzer.RelationalContext ctx);
  void enterPrimaryNode(SceneDependencyAnalyzer.PrimaryContext ctx);
  void enterExpressionNode(SceneDependencyAnalyzer.ExpressionContext ctx);
  void exitPrimaryNode(SceneDependencyAnalyzer.PrimaryContext ctx);
  void enterParenthesizedNode(SceneDependencyAnalyzer.ParenthesizedContext ctx);
  void enterUnaryNode(SceneDependencyAnalyzer.UnaryContext ctx);
  void enterAssignmentNode(SceneDependencyAnalyzer.AssignmentContext ctx);
  void enterStatementNode(SceneDependencyAnalyzer.StatementContext ctx);
  void enterBooleanLiteralNode(SceneDependencyAnalyzer.BooleanLiteralContext ctx);
  void enterLogicalOrNode(SceneDependencyAnalyzer.LogicalOrContext ctx);
  void enterOperatorNode(SceneDependencyAnalyzer.OperatorContext ctx);
  void exitUnaryNode(SceneDependencyAnalyzer.UnaryContext ctx);
  void enterTernaryNode(SceneDependencyAnalyzer.TernaryContext ctx);
  void enterNumberLiteralNode(SceneDependencyAnalyzer.NumberLiteralContext ctx);
  void enterIdentifierNode(SceneDependencyAnalyzer.IdentifierContext ctx);
  void enterMemberAccessNode(SceneDependencyAnalyzer.MemberAccessContext ctx);
  void enterStringLiteralNode(SceneDependencyAnalyzer.StringLiteralContext ctx);
  void enterNullLiteralNode(SceneDependencyAnalyzer.NullLiteralContext ctx);
  void enterArrayLiteralNode(SceneDependencyAnalyzer.ArrayLiteralContext ctx);
  void enterIndexAccessNode(SceneDependencyAnalyzer.IndexAccessContext ctx);
  /**
   * Because the walker fires both callbacks for every node, an implementation that needs only one
   * side must still supply the other, even as an empty body.
   */
  void enterLogicalAndNode(SceneDependencyAnalyzer.LogicalAndContext ctx);
  void enterObjectLiteralNode(SceneDependencyAnalyzer.ObjectLiteralContext ctx);
  void exitLogicalAndNode(SceneDependencyAnalyzer.LogicalAndContext ctx);
  void exitLogicalOrNode(SceneDependencyAnalyzer.LogicalOrContext ctx);
  void exitIdentifierNode(SceneDependencyAnalyzer.IdentifierContext ctx);
  void enterArgumentsNode(SceneDependencyAnalyzer.ArgumentsContext ctx);
  void enterRelationalNode(SceneDependencyAnalyzer.RelationalContext ctx);
  void enterFunctionCallNode(SceneDependencyAnalyzer.FunctionCallContext ctx);
  void enterLiteralNode(SceneDependencyAnalyzer.LiteralContext ctx);
  void enterSequenceNode(SceneDependencyAnalyzer.SequenceContext ctx);
  void exitBooleanLiteralNode(SceneDependencyAnalyzer.BooleanLiteralContext ctx);
}
