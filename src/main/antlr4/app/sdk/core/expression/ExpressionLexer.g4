/*
 * Tokens of the "^" expression language: a JavaScript-like subset (literals, names, member
 * access, calls, unary, binary and ternary operators).
 */
lexer grammar ExpressionLexer;

OpenBracket : '[' ;
CloseBracket : ']' ;
OpenParen : '(' ;
CloseParen : ')' ;
Comma : ',' ;
QuestionMark : '?' ;
Colon : ':' ;
Dot : '.' ;
Plus : '+' ;
Minus : '-' ;
BitNot : '~' ;
Not : '!' ;
Multiply : '*' ;
Divide : '/' ;
Modulus : '%' ;
RightShiftArithmetic : '>>' ;
LeftShiftArithmetic : '<<' ;
RightShiftLogical : '>>>' ;
LessThan : '<' ;
MoreThan : '>' ;
LessThanEquals : '<=' ;
GreaterThanEquals : '>=' ;
Equals_ : '==' ;
NotEquals : '!=' ;
IdentityEquals : '===' ;
IdentityNotEquals : '!==' ;
BitAnd : '&' ;
BitXOr : '^' ;
BitOr : '|' ;
And : '&&' ;
Or : '||' ;

// Keywords come before Identifier so that they win on equal length.
UndefinedLiteral : 'undefined' ;
Num_Bool_In_Quote : 'true' | 'false' ;

HexIntegerLiteral : '0' [xX] HexDigit+ ;
OctalIntegerLiteral : '0' [0-7]+ ;
DecimalLiteral
    : DecimalIntegerLiteral '.' [0-9]* ExponentPart?
    | '.' [0-9]+ ExponentPart?
    | DecimalIntegerLiteral ExponentPart?
    ;

Identifier : IdentifierStart IdentifierPart* ;

// The quotes stay part of the token text; escapes are kept as written.
QuoteLiteral
    : '"' DoubleStringCharacter* '"'
    | '\'' SingleStringCharacter* '\''
    ;

WhiteSpaces : [ \t\r\n\u000B\u000C\u00A0]+ -> skip ;

fragment HexDigit : [0-9a-fA-F] ;
fragment DecimalIntegerLiteral : '0' | [1-9] [0-9]* ;
fragment ExponentPart : [eE] [+-]? [0-9]+ ;
fragment IdentifierStart : [\p{L}$_] ;
fragment IdentifierPart : [\p{L}\p{Nd}$_] ;
fragment DoubleStringCharacter : ~["\\\r\n] | '\\' . ;
fragment SingleStringCharacter : ~['\\\r\n] | '\\' . ;
