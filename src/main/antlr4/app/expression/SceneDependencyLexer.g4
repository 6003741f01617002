/*
 * Tokens of the statement language that SceneDependencyAnalyzer parses: JavaScript's literals,
 * names, punctuation and operators.
 */
lexer grammar SceneDependencyLexer;

OpenBracket : '[' ;
CloseBracket : ']' ;
OpenParen : '(' ;
CloseParen : ')' ;
OpenBrace : '{' ;
CloseBrace : '}' ;
Comma : ',' ;
SemiColon : ';' ;
QuestionMark : '?' ;
Colon : ':' ;
Dot : '.' ;
Assign : '=' ;
Plus : '+' ;
Minus : '-' ;
BitNot : '~' ;
Not : '!' ;
Multiply : '*' ;
Divide : '/' ;
Modulus : '%' ;
LessThan : '<' ;
MoreThan : '>' ;
LessThanEquals : '<=' ;
GreaterThanEquals : '>=' ;
Equals_ : '==' ;
NotEquals : '!=' ;
IdentityEquals : '===' ;
IdentityNotEquals : '!==' ;
And : '&&' ;
Or : '||' ;

// Keywords come before Identifier so that they win on equal length.
NullLiteral_ : 'null' | 'undefined' ;
BooleanLiteral_ : 'true' | 'false' ;

HexIntegerLiteral : '0' [xX] HexDigit+ ;
OctalIntegerLiteral : '0' [0-7]+ ;
DecimalLiteral
    : DecimalIntegerLiteral '.' [0-9]* ExponentPart?
    | '.' [0-9]+ ExponentPart?
    | DecimalIntegerLiteral ExponentPart?
    ;

Identifier : IdentifierStart IdentifierPart* ;

StringLiteral_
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
