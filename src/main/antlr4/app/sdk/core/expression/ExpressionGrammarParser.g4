/*
 * Parser of the "^" expression language, with JavaScript's precedence (highest first in
 * singleExpression). The rules, labels and tokens are those the evaluating visitor reads.
 */
parser grammar ExpressionGrammarParser;

options { tokenVocab = ExpressionLexer; }

start
    : expression? EOF
    ;

expression
    : singleExpression                                              # SingleExpressionWrapper
    | <assoc = right> expression '?' expression ':' expression      # TernaryExpression
    ;

singleExpression
    : singleExpression arguments                                    # FunctionCallExpression
    | singleExpression '[' expressionSequence ']'                   # MemberIndexExpression
    | singleExpression '.' identifier                               # MemberDotExpression
    | '+' singleExpression                                          # ChildExpression
    | '-' singleExpression                                          # UnaryMinusExpression
    | '~' singleExpression                                          # BitNotExpression
    | '!' singleExpression                                          # NotExpression
    | singleExpression ('*' | '/' | '%') singleExpression           # MultiplicativeExpression
    | singleExpression ('+' | '-') singleExpression                 # AdditiveExpression
    | singleExpression ('<<' | '>>' | '>>>') singleExpression       # BitShiftExpression
    | singleExpression ('<' | '>' | '<=' | '>=') singleExpression   # RelationalExpression
    | singleExpression ('==' | '!=' | '===' | '!==') singleExpression # EqualityExpression
    | singleExpression '&' singleExpression                         # BitAndExpression
    | singleExpression '^' singleExpression                         # BitXOrExpression
    | singleExpression '|' singleExpression                         # BitOrExpression
    | singleExpression '&&' singleExpression                        # LogicalAndExpression
    | singleExpression '||' singleExpression                        # LogicalOrExpression
    | Identifier                                                    # IdentifierExpression
    | literal                                                       # LiteralExpression
    | '(' singleExpression ')'                                      # ParenthesizedExpression
    ;

arguments
    : '(' argumentList? ')'
    ;

argumentList
    : singleExpression (',' singleExpression)*
    ;

expressionSequence
    : singleExpression (',' singleExpression)*
    ;

identifier
    : Identifier
    ;

literal
    : UndefinedLiteral
    | Num_Bool_In_Quote
    | QuoteLiteral
    | numericLiteral
    ;

numericLiteral
    : DecimalLiteral
    | HexIntegerLiteral
    | OctalIntegerLiteral
    ;
