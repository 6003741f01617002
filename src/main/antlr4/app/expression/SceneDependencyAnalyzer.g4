/*
 * A statement of JavaScript's expression subset (an assignment or an expression, with array and
 * object literals), for the tree that JsParseVisitor, BaseExpressionVisitor and JsParseListener
 * walk. Precedence as in JavaScript, lowest first: ternary, ||, &&, equality, relational,
 * additive, multiplicative, unary, then member access, index access and calls.
 */
parser grammar SceneDependencyAnalyzer;

options { tokenVocab = SceneDependencyLexer; }

statement
    : (assignment | expression) ';'? EOF
    ;

assignment
    : identifier '=' expression
    ;

expression
    : ternary
    ;

ternary
    : logicalOr ('?' expression ':' expression)?
    ;

logicalOr
    : logicalAnd ('||' logicalAnd)*
    ;

logicalAnd
    : equality ('&&' equality)*
    ;

equality
    : relational (('==' | '!=' | '===' | '!==') relational)*
    ;

relational
    : additive (('<' | '>' | '<=' | '>=') additive)*
    ;

additive
    : multiplicative (('+' | '-') multiplicative)*
    ;

multiplicative
    : unary (('*' | '/' | '%') unary)*
    ;

unary
    : operator unary
    | primary
    ;

operator
    : '!' | '-' | '+' | '~'
    ;

primary
    : primary '.' identifier                # MemberAccess
    | primary '[' expression ']'            # IndexAccess
    | primary arguments                     # FunctionCall
    | '(' expression ')'                    # Parenthesized
    | literal                               # LiteralPrimary
    | identifier                            # IdentifierPrimary
    ;

arguments
    : '(' sequence? ')'
    ;

sequence
    : expression (',' expression)*
    ;

literal
    : nullLiteral
    | booleanLiteral
    | numberLiteral
    | stringLiteral
    | arrayLiteral
    | objectLiteral
    ;

arrayLiteral
    : '[' sequence? ']'
    ;

objectLiteral
    : '{' (property (',' property)*)? ','? '}'
    ;

property
    : (identifier | stringLiteral | numberLiteral) ':' expression
    ;

nullLiteral
    : NullLiteral_
    ;

booleanLiteral
    : BooleanLiteral_
    ;

numberLiteral
    : DecimalLiteral
    | HexIntegerLiteral
    | OctalIntegerLiteral
    ;

stringLiteral
    : StringLiteral_
    ;

identifier
    : Identifier
    ;
